/*
 * Shared Compose pieces for the intro purchase page, kept as single instances in an object: three
 * full-width spacers sized through DisplayUnitConverterCompose and a loader slot.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selritro.notinx.commons.components.AppLoaderView
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * Every member is created when the object is first used, so each caller composes the same lambda
 * instance rather than a new one.
 */
object IntroPurchasePageLambdas {

    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(DisplayUnitConverterCompose.getDP(55).dp))
    }

    /**
     * 16 units, the smallest of the three spacers; the 55 and 200 ones give the larger gaps.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(DisplayUnitConverterCompose.getDP(16).dp))
    }

    /**
     * The height is getDP(200) taken as dp, not a plain 200.dp.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(DisplayUnitConverterCompose.getDP(200).dp))
    }

    /**
     * When isLoading is false this composes nothing, so callers can pass it unconditionally.
     */
    internal val `lambda-4`: @Composable (isLoading: Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            AppLoaderView()
        }
    }
}
