/*
 * Renders a white, pill-shaped button showing the Google logo and then a bold label, and calls
 * onClick when any part of the row is tapped. The fill, click handling and inner spacing all sit
 * on one row modifier in a set order, and the row arranges its children from the start and centers
 * them vertically.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun GoogleLoginButton(onClick: () -> Unit) {
    // Order matters here: background comes before clickable so the white fill and the touch area
    // cover the same box, and padding comes last so the inner space lies inside both. A getDP(100)
    // corner radius larger than half the row height is scaled down by RoundedCornerShape, which
    // gives fully rounded ends.
    val boxModifier = Modifier
        .background(colorResource(id = R.color.white), RoundedCornerShape( DisplayUnitConverterCompose.getDP(100).dp))
        .clickable(onClick = onClick)
        .padding(horizontal = DisplayUnitConverterCompose.getDP(20).dp, vertical = DisplayUnitConverterCompose.getDP(8).dp)
    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo has no content description, so the label text is left to describe the button.
        Image(
            painter = painterResource(R.drawable.ic_google),
            contentDescription = null,
            modifier = Modifier
                .rotate(0f)
                .padding(DisplayUnitConverterCompose.getDP(0).dp)
                .size(DisplayUnitConverterCompose.getDP(20).dp)
        )
        // The label is the localized string, styled as bold h5 with font size getSP(26). Its small
        // bottom padding lifts the text slightly relative to the vertically centered logo.
        AutoSizeText(
            text = stringResource(R.string.continue_with_google),
            style = MaterialTheme.typography.h5.copy(fontSize = DisplayUnitConverterCompose.getSP(26).sp, fontWeight = FontWeight.Bold),
            color = colorResource(id = R.color.black),
            modifier = Modifier
                .padding(start = DisplayUnitConverterCompose.getDP(10).dp, top = DisplayUnitConverterCompose.getDP(0).dp, end = DisplayUnitConverterCompose.getDP(0).dp, bottom = DisplayUnitConverterCompose.getDP(4).dp)
        )
    }
}
