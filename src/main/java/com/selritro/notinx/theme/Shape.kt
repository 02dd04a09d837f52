/*
 * Defines the Material shape set that NotinXTheme installs: small and medium components get corner
 * radius 4 and large ones 16, each passed through DisplayUnitConverterCompose.getDP before
 * becoming dp.
 */
package com.selritro.notinx.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

val shapes = Shapes(
    small = RoundedCornerShape(DisplayUnitConverterCompose.getDP(4).dp),
    medium = RoundedCornerShape(DisplayUnitConverterCompose.getDP(4).dp),
    large = RoundedCornerShape(DisplayUnitConverterCompose.getDP(16).dp)
)
