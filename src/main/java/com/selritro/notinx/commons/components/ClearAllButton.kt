/*
 * Shows a full-width bar, getDP(100) tall, on a dark overlay background, with an orange action
 * button centred in it. Tapping the button clears nothing by itself: it only flips the shared
 * showClearAllAlert state, and the composable that owns that state decides what happens next.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP

@Composable
fun ClearAllButton(modifier: Modifier, showClearAllAlert: MutableState<Boolean>) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Dp(getDP(100)))
            .background(colorResource(R.color.bg_blue_dark_overlay)),
        contentAlignment = Alignment.Center
    ) {
        OrangeActionButton(
            modifier = Modifier
                .padding(Dp(getDP(0)))
                .clickable {
                    // Only ever sets true here, so a repeated tap while it is already true changes
                    // nothing; resetting it to false is left to the state's owner.
                    showClearAllAlert.value = true
                },
            text = stringResource(R.string.clear_all),
        )
    }
}
