/*
 * Draws a screen title bar: a fixed-height row holding a back slot, a one-line title, and an
 * action slot, with a thin divider line underneath. The back and action slots are always laid out
 * at the same size. Each slot shows its icon only when its callback is supplied, so the title
 * stays centred whether or not the icons appear. All sizes pass through
 * DisplayUnitConverterCompose before becoming dp or sp.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Callers choose what appears by passing callbacks. A null onBack or actionIconClick leaves that
 * slot blank but still takes up its width.
 */
@Composable
fun PageTitleWhereAboutMessageShow(
    pageTitle: String,
    fontSize:TextUnit =com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getSP(18).sp,
    actionIcon:ImageBitmap? = null,
    bottomPadding: Dp = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(8).dp,
    actionIconClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // The Column stacks the title row above the divider, so the divider always spans the bar's
    // full width.
    Column {
        // The row is 55 converted dp high, and both 55-square side boxes sit inside it. The
        // title's weight(1f) takes whatever width is left between them.
        Row(
            modifier = Modifier
                .height(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(55).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //left Back Icon
            Box(
                modifier = Modifier
                    .size(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(55).dp)
                    .padding(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp)
                    .clickable {
                        // A click on a blank slot still reaches this line. The safe call makes it
                        // do nothing when onBack is null.
                        onBack?.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                // Only the arrow is conditional, not the Box around it. Keeping the Box keeps the
                // left and right widths equal, so the centred title does not shift.
                if(onBack != null){
                    BackArrowIcon(Modifier,com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(25).dp)
                }
            }
            // Center Title Text
            Text(
                text = pageTitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp, vertical = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, // Ellipsize for large texts
                softWrap = false,
                maxLines = 1,
                style = com.selritro.notinx.theme.notinXTypography.h6
            )
            //right Action Icon
            Box(
                modifier = Modifier
                    .size(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(55).dp)
                    .padding(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp)
                    .clickable {
                        // As with the back slot, this click does nothing when no action callback
                        // was given.
                        actionIconClick?.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The action slot always draws the filled Add vector tinted with the accent
                // colour, and only when a click handler exists.
                if(actionIconClick != null){
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier
                            .size(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(25).dp),
                        tint = colorResource(id = com.selritro.notinx.R.color.accent_color)
                    )
                }

            }

        }

        // Modifier order matters here. The padding is applied first, so the Spacer's total height
        // is 1 converted dp plus bottomPadding. The background then fills only the inner 1 dp
        // line, which leaves bottomPadding as an empty gap below the divider.
        Spacer(
            Modifier
                .padding(
                    start = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp,
                    top = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp,
                    end = com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(0).dp,
                    bottom = bottomPadding
                )
                .height(com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP(1).dp)
                .fillMaxWidth()
                .background(colorResource(id = com.selritro.notinx.R.color.setting_page_divider))
        )
    }
}
