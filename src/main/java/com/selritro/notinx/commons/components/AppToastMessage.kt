/*
 * Shows a message as a banner that animates into view while the given text is non-empty and
 * animates away once it becomes empty. Visibility is recomputed from the message on every
 * recomposition, so callers control the toast only by changing the string they pass. All sizes go
 * through DisplayUnitConverterCompose before becoming dp or sp.
 */
package com.selritro.notinx.commons.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.DialogBackground
import com.selritro.notinx.theme.notinXTypography

@Composable
internal fun AppToastMessage(toastMessage: String) {

    // Remembered, but overwritten on each recomposition below, so it always mirrors the current
    // message rather than keeping its own history.
    var visible by remember { mutableStateOf(false) }
    // Needed to turn the slide offset from dp into pixels.
    val density = LocalDensity.current
    // For example, "" gives false and starts the exit animation, while "Saved" gives true and
    // starts the enter animation.
    visible = toastMessage.length > 0


    // The enter animation combines a slide, an expansion from the top and a fade starting at 0.3
    // alpha. The exit animation uses the library defaults for each effect. Keying the offset
    // lambda on density rebuilds it only when density changes.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            // Slides in from just above the top edge
            initialOffsetY = remember(density) {
                { with(density) { -DisplayUnitConverterCompose.getDP(40).dp.roundToPx() } }
            },
        ).plus(
            expandVertically(
                expandFrom = Alignment.Top
            )
        ).plus(
            fadeIn(
                initialAlpha = 0.3f
            )
        ),
        exit = slideOutVertically(
        ).plus(
            shrinkVertically(
            )
        ).plus(
            fadeOut(
            )
        ),

        ) {

        // Only the bottom corners are rounded (topStart, topEnd, bottomEnd, bottomStart order), so
        // the banner sits flush against the top edge. The padding is 16 horizontal and 20
        // vertical.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    DialogBackground, shape = RoundedCornerShape(
                    DisplayUnitConverterCompose.getDP(0).dp,
                    DisplayUnitConverterCompose.getDP(0).dp,
                    DisplayUnitConverterCompose.getDP(12).dp,
                    DisplayUnitConverterCompose.getDP(12).dp
                )
                )
                .padding(
                    DisplayUnitConverterCompose.getDP(16).dp,
                    DisplayUnitConverterCompose.getDP(20).dp
                ), contentAlignment = Alignment.Center
        ) {
            // The explicit size and weight take precedence over the values from the h6 style.
            Text(
                text = toastMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colorResource(id = R.color.white),
                fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = notinXTypography.h6
            )
        }
    }
}
