/*
 * Shows a full-screen list of premium features taken from the premium page's Mavericks view model,
 * with each feature drawn as a card. PremiumFeaturesPageContent subscribes only to the state's
 * appFeatureList and passes each element to PremiumFeatureItemView. Both the system back gesture
 * and the title bar's back action end in the caller's onBack. Every size goes through
 * DisplayUnitConverterCompose.getDP or getSP before it is wrapped in Dp or sp, so the numbers in
 * this file are inputs to that converter and not final dp values.
 */
package com.selritro.notinx.features.profilePage.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.PageTitleWhereAboutMessageShow
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.premiumPage.PremiumPageState
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG

/**
 * Builds the screen: a rounded background column holding the title bar and a lazy list of feature
 * cards. The caller owns navigation, because this composable only reports back presses through
 * onBack.
 */
@Composable
fun PremiumFeaturesPageContent(
    onBack: () -> Unit
) {
    // No key or scope is passed, so Mavericks' default lookup decides which PremiumPageViewModel
    // instance this screen shares.
    val premiumPageViewModel : PremiumPageViewModel = mavericksViewModel()
    // Selecting a single property means this composable recomposes only when appFeatureList
    // changes, not on other PremiumPageState updates.
    val appFeatureList  by premiumPageViewModel.collectAsState(PremiumPageState::appFeatureList)
    // While this composable is in composition, the system back press is taken here and sent to
    // onBack instead of the default dispatcher.
    BackHandler {
        onBack()
    }
    // fillMaxSize makes the click-absorbing box cover the whole area this page is given.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Consumes clicks so they don't reach what lies underneath
            }) {
        // The rounded shape only shapes the painted background. Children are not clipped, so the
        // title and list corners are not trimmed by it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(
                    notinxBG,
                    RoundedCornerShape(Dp(DisplayUnitConverterCompose.getDP(20)))
                )
                .fillMaxSize()
        ) {
            // The title bar's back action calls the same onBack as the BackHandler, so both paths
            // leave the page the same way.
            PageTitleWhereAboutMessageShow(
                pageTitle = stringResource(R.string.profile_premium_features_page_title),
                onBack = {
                    onBack()
                }
            )
            // Items are built from a list snapshot at each recomposition. The list has no keys, so
            // rows are identified by their position.
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                item {  }
                // Calling the state value may give null. In that case no feature rows are added
                // and only the two empty items remain.
                appFeatureList()?.forEach { appFeatureItem ->
                    item {
                            PremiumFeatureItemView(
                                modifier = Modifier,
                                appFeaturePremiumPageItemModel = appFeatureItem,
                            )
                    }
                }
                item {  }
            }
        }
    }
}
/**
 * Draws one feature: title and message on the left, then a 16-unit slot for the feature icon, then
 * a green check. The same caller modifier is applied to the card and again to the row, the texts
 * and the icons.
 */
@Composable
fun PremiumFeatureItemView(
    modifier: Modifier,
    appFeaturePremiumPageItemModel : AppFeaturePremiumPageItemModel
) {
    Card(
        shape = RoundedCornerShape(Dp(DisplayUnitConverterCompose.getDP(20))),
        backgroundColor = colorResource(R.color.premium_feature_card_card),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dp(DisplayUnitConverterCompose.getDP(16)),
                vertical = Dp(DisplayUnitConverterCompose.getDP(8))
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dp(DisplayUnitConverterCompose.getDP(24)),
                    vertical = Dp(DisplayUnitConverterCompose.getDP(16))
                )
        ) {
            // weight(1f) gives the text column whatever width is left after the two fixed icons.
            // For example, on a 360-unit-wide card the row has 360 − 2·16 − 2·24 = 280 units of
            // content. The icons take 16 + (24 + 16) = 56, leaving 224, and the end padding cuts
            // the text to 200. Long text then wraps instead of pushing the icons off the card.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = Dp(DisplayUnitConverterCompose.getDP(0)),
                        top = Dp(DisplayUnitConverterCompose.getDP(0)),
                        end = Dp(DisplayUnitConverterCompose.getDP(24)),
                        bottom = Dp(DisplayUnitConverterCompose.getDP(0))
                    )
            ) {
                Text(
                    style = notinXTypography.body1.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Bold
                    ),
                    text = appFeaturePremiumPageItemModel.title,
                    color = colorResource(R.color.white),
                    lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
                    modifier = modifier
                        .padding(
                            start = Dp(DisplayUnitConverterCompose.getDP(0)),
                            top = Dp(DisplayUnitConverterCompose.getDP(0)),
                            end = Dp(DisplayUnitConverterCompose.getDP(0)),
                            bottom = Dp(DisplayUnitConverterCompose.getDP(0))
                        )

                )
                Text(
                    style = notinXTypography.body1.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(15).sp,
                        fontWeight = FontWeight.Medium
                    ),
                    text = appFeaturePremiumPageItemModel.message,
                    color = colorResource(R.color.sub_title_text_color),
                    lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
                    modifier = modifier
                        .padding(
                            start = Dp(DisplayUnitConverterCompose.getDP(0)),
                            top = Dp(DisplayUnitConverterCompose.getDP(4)),
                            end = Dp(DisplayUnitConverterCompose.getDP(0)),
                            bottom = Dp(DisplayUnitConverterCompose.getDP(0))
                        )

                )
            }
            // Tinting with transparent paints the feature's own icon invisibly, but it still takes
            // its 16-unit slot, so the check mark stays in the same place on every card.
            Icon(
                painter = painterResource(
                    id = appFeaturePremiumPageItemModel.featureIcon
                ),
                contentDescription = null,
                modifier = modifier
                    .padding(
                        start = Dp(DisplayUnitConverterCompose.getDP(0)),
                        top = Dp(DisplayUnitConverterCompose.getDP(0)),
                        end = Dp(DisplayUnitConverterCompose.getDP(0)),
                        bottom = Dp(DisplayUnitConverterCompose.getDP(0))
                    )
                    .size(Dp(DisplayUnitConverterCompose.getDP(16))),
                tint = colorResource(android.R.color.transparent)
            )
            // The 24-unit start padding separates the check mark from the feature icon slot. Its
            // size matches that slot at 16.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_check
                ),
                contentDescription = null,
                modifier = modifier
                    .padding(
                        start = Dp(DisplayUnitConverterCompose.getDP(24)),
                        top = Dp(DisplayUnitConverterCompose.getDP(0)),
                        end = Dp(DisplayUnitConverterCompose.getDP(0)),
                        bottom = Dp(DisplayUnitConverterCompose.getDP(0))
                    )
                    .size(Dp(DisplayUnitConverterCompose.getDP(16))),
                tint = colorResource(R.color.premium_green)
            )
        }
    }
}
