/*
 * Draws a plus icon for the round floating action button; it takes no parameters, so every use
 * draws the same icon.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP

/**
 * Its size comes from getDP(20) wrapped in Dp, so any size change goes through that call.
 */
@Composable
fun FloatingActionRoundButtonIcon() {
    // No tint is given, so the plus takes the surrounding content color. A null description leaves
    // it without an accessibility label.
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null,
        modifier = Modifier.size(Dp(getDP(20)))
    )
}
