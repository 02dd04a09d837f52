/*
 * Draws a thin, full-width horizontal line in the settings divider color, for use as a separator
 * between profile page rows.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun ProfilePageDivider(modifier: Modifier) {
    // The caller's modifier comes first, so any padding it adds leaves uncolored space around the
    // painted line.
    Spacer(
        modifier = modifier
            .height(DisplayUnitConverterCompose.getDP(1).dp)
            .fillMaxWidth()
            .background(colorResource(R.color.setting_page_divider))
    )
}
