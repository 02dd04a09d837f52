/*
 * Draws a stateless star rating row. The caller keeps the rating and must pass the new value back
 * after onRatingChanged, since a tap alone changes nothing on screen.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.overlay_light_30

/**
 * Five stars in a row; the stars up to `rating` are lit. A tap on a star reports its place, 1 to 5.
 */
@Composable
fun NotinXRatingView(modifier: Modifier = Modifier, rating: Int, onRatingChanged: (Int) -> Unit) {
    // SpaceEvenly spreads the five stars across the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // star is 1-based, so rating 0 lights none, 3 lights stars 1 to 3, and anything above 5
        // lights all five.
        for (star in 1..5) {
            // Each star's description is its number, and clickable follows size, so the tap area
            // matches the star's size.
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = star.toString(),
                modifier = Modifier
                    .size(DisplayUnitConverterCompose.getDP(40).dp)
                    .clickable { onRatingChanged(star) },
                tint = if (star <= rating) colorResource(id = R.color.accent_color) else overlay_light_30
            )
        }
    }
}
