package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun FloatingActionRoundButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Size is set before padding, so the 16 padding sits inside the 80 box and shrinks the visible
    // button to 80 minus 16 on each side.
    val boxModifier = modifier
        .size(DisplayUnitConverterCompose.getDP(80).dp)
        .padding(DisplayUnitConverterCompose.getDP(16).dp)
    // The content lambda is empty, so only the background color shows.
    FloatingActionButton(
        // on below line we are setting
        // on click for our floating action button.
        onClick = onClick,
        // on below line we are setting size and padding of our button.
        modifier = boxModifier,
        // in below line we are setting the background color
        // for our floating action button.
        backgroundColor = colorResource(id = R.color.button_large_gradient_top_default),
    ) {
    }
}
