/*
 * Shows the crown navigation icon centered in a box, tinted with the accent color when
 * isPremiumIcon is true and with the unselected text color otherwise.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun PremiumInActiveIcon(isPremiumIcon: Boolean) {
    Box(
        contentAlignment = Alignment.Center
    ) {

        // contentDescription is null, so accessibility services treat the icon as decorative and
        // announce nothing for it.
        Icon(
            painterResource(id = R.drawable.ic_nav_crown), contentDescription = null,
            modifier = Modifier.size(DisplayUnitConverterCompose.getDP(36).dp),
            tint = colorResource(
                id = if (isPremiumIcon) R.color.accent_color else R.color.focus_time_unselect_text
            )
        )
    }
}
