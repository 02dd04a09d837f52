/*
 * Defines a reusable full-width spacer as a composable lambda with a LazyItemScope receiver, so a
 * lazy list can pass it straight to an item call.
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
 * The height is whatever getDP returns for 0, used as dp.
 */
internal val notificationNoteAddPageContentSpacer: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DisplayUnitConverterCompose.getDP(0).dp)
    )
}
