/*
 * Draws one indicator among a carousel's page dots; the caller repeats it for each page and marks
 * the current one selected.
 */
package com.selritro.notinx.commons.components.carousel

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * One page dot of a carousel, `size` wide with `spacing` on each side: in full `color` when selected, faint
 * otherwise. A non-zero icon id draws that drawable, tinted, instead of the round dot.
 */
@Composable
fun CarouselDot(
    selected: Boolean,
    color: Color,
    @DrawableRes selectedIcon: Int,
    @DrawableRes unselectedIcon: Int,
    size: Dp,
    spacing: Dp
) {
    // An id of 0 means no drawable, since resource ids are never 0.
    val icon = if (selected) selectedIcon else unselectedIcon
    // An unselected dot keeps the hue at 0.3 alpha, which replaces color's own alpha.
    val tint = if (selected) color else color.copy(alpha = 0.3f)
    // Padding comes before size, so a slot is size plus twice spacing; e.g. 8.dp with 4.dp spacing
    // takes 16.dp.
    val dot = Modifier.padding(horizontal = spacing).size(size)
    if (icon != 0) {
        Icon(painterResource(id = icon), contentDescription = null, modifier = dot, tint = tint)
    } else {
        // Clipping before background makes the fill round.
        Box(dot.clip(CircleShape).background(tint))
    }
}
