/*
 * Renders a vertical text block: an optional full-width divider line, an optional bold title, the
 * message text, and a trailing blank spacer whose height the caller sets. Both texts are read from
 * string resource ids during composition. The title is skipped when its id is 0. Every size passes
 * through DisplayUnitConverterCompose before becoming dp or sp.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinXTypography

@Composable()
fun AboutMessage(
    messageStringId: Int,
    titleStringId: Int = R.string.about,
    belowSpace: Dp = DisplayUnitConverterCompose.getDP(100).dp,
    hasTopDivider: Boolean = true
) {
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // With hasTopDivider false, the divider is dropped and no gap is left in its place;
        // otherwise it is a Spacer of height getDP(1), filled with the divider color.
        if (hasTopDivider) {
            Spacer(
                Modifier
                    .height(DisplayUnitConverterCompose.getDP(1).dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.setting_page_divider)))
        }
        // A titleStringId of 0 means no title, so only the message is shown; the default
        // R.string.about gives a title unless the caller passes 0.
        if (titleStringId != 0) {
            // Top padding of 24 and bottom padding of 8 separate the title from the divider above
            // and the message below.
            Text(
                text = stringResource(titleStringId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        DisplayUnitConverterCompose.getDP(0).dp,
                        DisplayUnitConverterCompose.getDP(24).dp,
                        DisplayUnitConverterCompose.getDP(0).dp,
                        DisplayUnitConverterCompose.getDP(8).dp
                    ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = notinXTypography.h5
            )
        }
        // The message has no 0 check like the title does, so messageStringId must name a real
        // string resource.
        Text(
            text = stringResource(messageStringId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(0).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp
                ),
            color = colorResource(id = R.color.about_message_color),
            fontSize = DisplayUnitConverterCompose.getSP(16).sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
            style = notinXTypography.h5
        )
        // belowSpace defaults to getDP(100) in dp, leaving room under the text; pass a smaller Dp
        // to tighten the layout.
        Spacer(Modifier.height(belowSpace).fillMaxWidth())
    }
}
