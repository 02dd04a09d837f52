/*
 * Draws the filled down-arrow material icon as a decorative image with no content description. The
 * caller can override its size, rotation and tint.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun DownArrowIcon(
    modifier: Modifier = Modifier,
    size: Dp = DisplayUnitConverterCompose.getDP(35).dp,
    imageRotation: Float = 0f,
    tint: Int = R.color.accent_color
) {
    // The tint is a color resource id that is resolved during composition. Rotation only changes
    // drawing, not the sized layout box, so imageRotation = 180f makes the arrow point up within
    // the same square.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .rotate(imageRotation),
        tint = colorResource(id = tint)
    )
}
