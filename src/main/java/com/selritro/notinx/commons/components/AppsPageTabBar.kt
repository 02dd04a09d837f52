/*
 * Draws a row of equal-width text tabs, highlights the tab whose tabIdentifier matches selectedTab
 * by swapping its colours, and passes any tapped tab to onItemClick. Each tab's outer corners are
 * rounded according to its position, so the row reads as one pill split by thin dividers. This
 * composable does not store the selection, so the caller must pass the new selectedTab after a
 * click for the highlight to move.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getDP
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose.getSP
import com.selritro.notinx.theme.DialogBackground
import com.selritro.notinx.theme.notinXTypography

@Composable
fun AppsPageTabBar(
    tabList: List<TabItemDataModel>, selectedTab: TabItemDataModel, padding: Pair<Int, Int> = Pair(16, 16),onItemClick: (TabItemDataModel) -> Unit
) {
    // padding.first is the horizontal inset and padding.second the vertical one, both 16 by
    // default, and both pass through getDP. An empty tabList leaves only this padded Row.
    Row(
        modifier = Modifier.padding(
            horizontal = getDP(padding.first).dp, vertical = getDP(padding.second).dp
        ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        tabList.forEachIndexed { index, tabItemDataModel ->
            if (index != 0) {
                // A divider 1 wide and 38 tall goes before every tab except the first, so three
                // tabs get two dividers.
                Spacer(
                    modifier = Modifier
                        .height(getDP(38).dp)
                        .width(getDP(1).dp)
                        .background(DialogBackground)
                )
            }
            // when takes the first branch that matches: index 0 rounds only the left corners, the
            // last index rounds only the right ones, and middle tabs stay square.
            val tabShape: Shape = when (index) {
                0 ->
                    RoundedCornerShape(
                        topStart = getDP(40).dp,
                        topEnd = getDP(0).dp,
                        bottomStart = getDP(40).dp,
                        bottomEnd = getDP(0).dp
                    )
                tabList.size - 1 ->
                    RoundedCornerShape(
                        topStart = getDP(0).dp,
                        topEnd = getDP(40).dp,
                        bottomStart = getDP(0).dp,
                        bottomEnd = getDP(40).dp
                    )
                else ->
                    RoundedCornerShape(
                        topStart = getDP(0).dp,
                        topEnd = getDP(0).dp,
                        bottomStart = getDP(0).dp,
                        bottomEnd = getDP(0).dp
                    )
            }
            // weight(1f) gives each tab an equal share of the row width. Because background and
            // clickable come before padding, both the coloured shape and the touch area include
            // the 8 vertical padding.
            Text(
                text = tabItemDataModel.tabIdentifier.value,
                modifier = Modifier
                    .weight(1f)
                    .background(
                        colorResource(
                            if (tabItemDataModel.tabIdentifier == selectedTab.tabIdentifier) R.color.accent_color else R.color.bg_blue
                        ), tabShape
                    )
                    .clickable {
                        onItemClick(tabItemDataModel)
                    }
                    .padding(vertical = getDP(8).dp),
                color = colorResource(
                    if (tabItemDataModel.tabIdentifier == selectedTab.tabIdentifier) R.color.bg_blue else R.color.accent_color
                ),
                style = notinXTypography.h5.copy(
                    fontSize = getSP(16).sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )

        }
    }
}
