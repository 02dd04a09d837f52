/*
 * Draws a close mark by rotating the plus icon 45 degrees over a small, rounded, translucent light
 * background, tinted in a lighter overlay shade and with no content description.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP
import com.selritro.notinx.theme.overlay_light_20
import com.selritro.notinx.theme.overlay_light_70

/**
 * Because rotate comes before clip and background, the rounded background turns with the glyph. A
 * corner radius of getDP(26) on a getDP(30) square exceeds half the side when getDP scales both
 * alike, so the corners are scaled down to fit and the shape becomes a circle.
 */
@Composable
fun CloseIcon(modifier: Modifier = Modifier) {
    // The plus icon turned by 45 degrees shows as a close mark
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null,
        modifier = modifier
            .rotate(45f)
            .padding(Dp(getDP(0)))
            .clip(RoundedCornerShape(Dp(getDP(26))))
            .background(overlay_light_20)
            .size(Dp(getDP(30))),
        tint = overlay_light_70
    )
}
