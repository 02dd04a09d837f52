/*
 * Renders a text label styled as a rounded action button, with white, bold, centered text on a
 * vertical gradient between two color resources. No click handling is attached here, so any
 * interaction must come through the caller's modifier, which is applied first in the chain.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinXTypography

/**
 * lightColor and darkColor are color resource ids resolved with colorResource and used as the top
 * and bottom gradient stops. textPadding sets only the start and end insets around the text.
 */
@Composable
fun OrangeActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = DisplayUnitConverterCompose.getSP(34).sp,
    textPadding: Dp = DisplayUnitConverterCompose.getDP(38).dp,
    lightColor: Int = R.color.button_large_gradient_top_default,
    darkColor: Int = R.color.button_large_gradient_bottom_default
) {
    // Order matters: clip precedes background so the gradient is cut to the rounded shape, and the
    // inner padding follows background so the gradient also fills the padded area. The gradient
    // spans y 0 to 100 px, and with the default clamp tiling, rows below 100 px keep the dark
    // color.
    AutoSizeText(text = text,
        style = notinXTypography.h4.copy(
            fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        ),
        color = Color.White,
        modifier = modifier
            .padding(DisplayUnitConverterCompose.getDP(0).dp)
            .clip(RoundedCornerShape(DisplayUnitConverterCompose.getDP(50).dp))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(lightColor), colorResource(darkColor)
                    ), startY = 0F, endY = 100F
                )
            )
            .padding(
                start = textPadding,
                top = DisplayUnitConverterCompose.getDP(8).dp,
                end = textPadding,
                bottom = DisplayUnitConverterCompose.getDP(12).dp
            )
    )

}
