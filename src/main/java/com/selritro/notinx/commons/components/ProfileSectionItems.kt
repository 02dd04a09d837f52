/*
 * Draws one row of a profile page: an optional icon, a title with an optional one-line subtitle
 * under it, an optional trailing arrow and an optional divider below. Every size is passed through
 * DisplayUnitConverterCompose.getDP or getSP before it becomes dp or sp. Callers set the row's
 * vertical room through heightPadding and the title weight through fontWeight.
 */
package com.selritro.notinx.commons.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinXTypography

/**
 * Only sectionTitle is required. With the defaults, the row shows a divider, no arrow and no
 * subtitle.
 */
@Composable
fun ProfileSectionItems(modifier:Modifier=Modifier,fontWeight: FontWeight=  FontWeight.Medium, @DrawableRes sectionIcon: Int?=null,@ColorRes iconColor:Int = R.color.focus_time_unselect_text ,sectionTitle:String,hasNextArrow:Boolean=false,hasDivider:Boolean=true,heightPadding: Dp = DisplayUnitConverterCompose.getDP(20).dp,startText:String="") {

    Column(modifier = modifier) {
        // heightPadding is applied above and below the row, with no horizontal padding, so the
        // default 20 gives converted 20 gaps on top and bottom.
        Row(modifier = Modifier.fillMaxWidth().padding(DisplayUnitConverterCompose.getDP(0).dp, heightPadding), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets this inner row take all width the arrow leaves. Without an arrow it
            // gets an extra converted 4 of vertical padding on each side; with one it gets none.
            Row(modifier = Modifier.weight(1f).padding(DisplayUnitConverterCompose.getDP(0).dp, if(hasNextArrow) {DisplayUnitConverterCompose.getDP(0).dp}else{DisplayUnitConverterCompose.getDP(4).dp}), verticalAlignment = Alignment.CenterVertically) {
                // The icon and its spacer are both keyed on sectionIcon, so a row without an icon
                // starts its text at the start edge.
                sectionIcon?.let { Image(painter = painterResource(sectionIcon), contentDescription = null, modifier = Modifier.size(DisplayUnitConverterCompose.getDP(40).dp)) }
                sectionIcon?.let { Spacer(Modifier.size(DisplayUnitConverterCompose.getDP(16).dp)) }
                // This column fills the width left after the icon and spacer. The title has no
                // maxLines, so it can wrap.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = sectionTitle, modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.white), fontSize = DisplayUnitConverterCompose.getSP(18).sp, fontWeight = fontWeight, textAlign = TextAlign.Start, lineHeight = DisplayUnitConverterCompose.getSP(22).sp, style = notinXTypography.h5)
                    // The subtitle and its 4 spacer appear only for a non-empty startText, so the
                    // default "" hides both.
                    if(startText.isNotEmpty()) {Spacer(Modifier.size(DisplayUnitConverterCompose.getDP(4).dp))
                    Text(text = startText, modifier = Modifier.fillMaxWidth(), color =  colorResource(R.color.about_message_color), fontSize = DisplayUnitConverterCompose.getSP(12).sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Start,overflow = TextOverflow.Ellipsis,maxLines = 1, style=
                        notinXTypography.h5)}
                }
            }
            // The arrow reuses DownArrowIcon with imageRotation -90f and appears only when
            // hasNextArrow is true.
            if (hasNextArrow) DownArrowIcon(size = DisplayUnitConverterCompose.getDP(30).dp, imageRotation = -90f, tint = R.color.about_message_color)
        }

        // The divider sits outside the padded row, so heightPadding never spaces it.
        if (hasDivider) ProfilePageDivider(Modifier.padding(DisplayUnitConverterCompose.getDP(0).dp, DisplayUnitConverterCompose.getDP(0).dp, DisplayUnitConverterCompose.getDP(0).dp, DisplayUnitConverterCompose.getDP(0).dp))
    }
}
