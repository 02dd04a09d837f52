/*
 * Draws a filled back-arrow icon in the app's accent colour, at a caller-supplied size that
 * defaults to the Dp built from getDP(35).
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP

@Composable
fun BackArrowIcon(modifier: Modifier = Modifier, size: Dp = Dp(getDP(35))) {
    // contentDescription is null, so accessibility services read no label for this icon by itself.
    Icon(
        modifier = modifier.size(size),
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        tint = colorResource(
            R.color.accent_color
        )
    )
}
