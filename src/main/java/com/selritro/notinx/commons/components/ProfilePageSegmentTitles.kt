/*
 * Draws a section heading for a profile page: a fixed gap, a bold title, and an optional thin
 * divider line, stacked top to bottom. Every size is passed through DisplayUnitConverterCompose
 * before it becomes dp or sp.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinXTypography

/**
 * The caller's modifier applies only to the outer column, so padding or width set there wraps the
 * whole gap, title and divider block. The fontSize and bold weight given here override the
 * matching values in the h4 style.
 */
@Composable
fun ProfilePageSegmentTitles(
    title: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = DisplayUnitConverterCompose.getSP(28).sp,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            Spacer(
                modifier = Modifier
                    .height(DisplayUnitConverterCompose.getDP(30).dp)
                    .fillMaxWidth()
            )
            // softWrap is false, so the title is never broken at the available width. A maxLines
            // above 1 only shows lines split by explicit newlines, and text wider than the row is
            // cut using overflow, which is an ellipsis by default.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = DisplayUnitConverterCompose.getDP(0).dp, vertical = DisplayUnitConverterCompose.getDP(16).dp),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
                overflow = overflow,
                softWrap = false,
                maxLines = maxLines,
                style = notinXTypography.h4
            )
            // With hasDivider false, the block ends right after the title's bottom padding of 16
            // units, with no line.
            if (hasDivider){
                Spacer(
                    modifier = Modifier
                        .height(DisplayUnitConverterCompose.getDP(1).dp)
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.setting_page_divider))
                )
            }
        }
    }
}
