/*
 * Draws the terms-agreement screen: a rounded full-screen panel with a title, three message
 * paragraphs, two numbered links to the terms and the privacy policy, and a continue button at the
 * bottom. Every tap first reports a tag naming what was tapped through
 * AgreeTermsPageUtils.amplitudeEventSwitchPage. Each link tries the Compose URI handler first and,
 * if that throws, passes the same URL to AgreeTermsPageUtils.openUrls. The continue button stores
 * an approval status of 1 and then restarts the main activity, in that order, inside one
 * coroutine. Every size goes through DisplayUnitConverterCompose before it becomes dp or sp.
 */
package com.selritro.notinx.features.agreeTermsPage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.OrangeActionButton
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.commons.utils.NotinXUrls
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.agreeTermsPage.utils.AgreeTermsPageUtils
import com.selritro.notinx.features.mainActivityPage.utils.MainActivityUtils
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG
import kotlinx.coroutines.launch

@Composable
fun AgreeTermsPageContent() {

    // Read once per composition so the click lambdas below can capture the handler rather than
    // reading the CompositionLocal from outside a composable scope.
    val uriHandler = LocalUriHandler.current
    // This scope is cancelled when the composable leaves composition, and only the continue button
    // launches work in it.
    val coroutineScope = rememberCoroutineScope()
    // Captured only for the fallback link opener, which needs a Context when the URI handler
    // fails.
    val context = LocalContext.current

    // Alignment.TopStart is passed by position as the Box's content alignment.
    Box(modifier = Modifier,Alignment.TopStart)
    {

        //Content of the screen
        Column(
            modifier = Modifier
                .background(
                    color = notinxBG, shape = RoundedCornerShape(
                        DisplayUnitConverterCompose.getDP(20).dp
                    )
                )
                .fillMaxSize()
                .clickable { }
                .padding(DisplayUnitConverterCompose.getDP(36).dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The outer column fills the screen and uses SpaceBetween, so this text group sits at
            // the top and the button sits at the bottom, with the free space between them.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                // The title keeps the h5 style but sets its own size, so it is 28 units after
                // conversion.
                Text(
                    text = stringResource(id = R.string.privacy_page_title), style = notinXTypography.h5.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(28).sp,
                        fontWeight = FontWeight.Medium,
                    )
                )

                // Text lets an explicit fontSize argument override the size inside style, so this
                // paragraph renders at getSP(22), not the 18 set in the copied h6 style.
                Text(
                    text = stringResource(id = R.string.privacy_page_message1),
                    modifier = Modifier.padding(
                        start = DisplayUnitConverterCompose.getDP(0).dp,
                        top = DisplayUnitConverterCompose.getDP(36).dp,
                        end = DisplayUnitConverterCompose.getDP(0).dp,
                        bottom = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                    style = notinXTypography.h6.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                    ),
                    fontSize = DisplayUnitConverterCompose.getSP(22).sp,
                    color = colorResource(id = R.color.sub_title_text_color_bright)
                )

                // Same pattern as the first paragraph, but with a 26-unit top gap instead of 36,
                // so the paragraphs sit closer together than the gap below the title.
                Text(
                    text = stringResource(id = R.string.privacy_page_message2),
                    modifier = Modifier.padding(
                        start = DisplayUnitConverterCompose.getDP(0).dp,
                        top = DisplayUnitConverterCompose.getDP(26).dp,
                        end = DisplayUnitConverterCompose.getDP(0).dp,
                        bottom = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                    style = notinXTypography.h6.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                    ),
                    fontSize = DisplayUnitConverterCompose.getSP(22).sp,
                    color = colorResource(id = R.color.sub_title_text_color_bright)
                )

                // The third paragraph repeats the second one's spacing and effective size of 22.
                Text(
                    text = stringResource(id = R.string.privacy_page_message3),
                    modifier = Modifier.padding(
                        start = DisplayUnitConverterCompose.getDP(0).dp,
                        top = DisplayUnitConverterCompose.getDP(26).dp,
                        end = DisplayUnitConverterCompose.getDP(0).dp,
                        bottom = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                    style = notinXTypography.h6.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                    ),
                    fontSize = DisplayUnitConverterCompose.getSP(22).sp,
                    color = colorResource(id = R.color.sub_title_text_color_bright)
                )

                // The number prefix is built by string interpolation, so "1. " is not part of the
                // translated resource. Because padding comes before clickable, the 26-unit top gap
                // stays outside the tap area.
                Text(
                    text = "1. ${stringResource(id = R.string.terms_of_usage)}",
                    modifier = Modifier
                        .padding(
                            start = DisplayUnitConverterCompose.getDP(0).dp,
                            top = DisplayUnitConverterCompose.getDP(26).dp,
                            end = DisplayUnitConverterCompose.getDP(0).dp,
                            bottom = DisplayUnitConverterCompose.getDP(0).dp
                        )
                        .clickable {
                            // The event is reported before any attempt to open the page, so it is
                            // logged even when both ways of opening fail.
                            AgreeTermsPageUtils.amplitudeEventSwitchPage("terms")
                            // If openUri throws, for example when no app can handle the URL, the
                            // exception is caught and the same URL goes to the context-based
                            // opener.
                            try {
                                uriHandler.openUri(NotinXUrls.TERMS.value)
                            } catch (e: Exception) {
                                AgreeTermsPageUtils.openUrls(context, NotinXUrls.TERMS.value)
                            }
                        },
                    color = colorResource(id = R.color.accent_color),
                    style = notinXTypography.h6.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                    )
                )

                // This link uses a smaller 8-unit top gap so that it stays grouped with the terms
                // link, plus an 8-unit end padding that the terms link lacks.
                Text(
                    text = "2. ${stringResource(id = R.string.privacy_policy)}",
                    modifier = Modifier
                        .padding(
                            start = DisplayUnitConverterCompose.getDP(0).dp,
                            top = DisplayUnitConverterCompose.getDP(8).dp,
                            end = DisplayUnitConverterCompose.getDP(8).dp,
                            bottom = DisplayUnitConverterCompose.getDP(0).dp
                        )
                        .clickable {
                            // The tag "privacy" tells this link's event apart from "terms" and
                            // "continue_btn".
                            AgreeTermsPageUtils.amplitudeEventSwitchPage("privacy")
                            try {
                                uriHandler.openUri(NotinXUrls.POLICY.value)
                            } catch (e: Exception) {
                                AgreeTermsPageUtils.openUrls(context, NotinXUrls.POLICY.value)
                            }
                        },
                    color = colorResource(id = R.color.accent_color),
                    style = notinXTypography.h6.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                    )
                )

            }

            // Padding is applied before clickable here too, so the 26-unit margin around the
            // button does not respond to taps.
            OrangeActionButton(
                modifier = Modifier
                    .padding(DisplayUnitConverterCompose.getDP(26).dp)
                    .clickable {
                        AgreeTermsPageUtils.amplitudeEventSwitchPage("continue_btn")
                        // The status write and the restart run one after the other in the same
                        // coroutine, so the restart is only reached after the write call returns.
                        coroutineScope.launch {
                            // A value of 1 is what this screen records as approval of the terms.
                            // It is written before the restart that follows.
                            SwitchStatusValues.setTermsApproveStatus(1)
                            MainActivityUtils.restartMainActivity()
                        }
                    },
                text = stringResource(id = R.string.continue_tag))

        }

    }
}
