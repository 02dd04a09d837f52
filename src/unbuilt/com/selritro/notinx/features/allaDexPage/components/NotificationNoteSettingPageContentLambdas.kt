/*
 * Defines two full-width spacer lambdas typed as LazyItemScope content, so a lazy list can pass
 * either to an item call; they differ only in the number given to getDP.
 */
package com.selritro.notinx.features.allaDexPage.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * The height is getDP's result for 16, used as dp.
 */
internal val notificationNoteSettingPageContentSpacer: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DisplayUnitConverterCompose.getDP(16).dp)
    )
}

/**
 * This is the same as the spacer above except that it passes 100 to getDP instead of 16.
 */
internal val notificationNoteSettingPageContentTallSpacer: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DisplayUnitConverterCompose.getDP(100).dp)
    )
}
