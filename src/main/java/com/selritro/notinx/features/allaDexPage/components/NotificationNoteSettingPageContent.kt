/*
 * Renders a notification-note settings page as a scrollable list of cards. Each card shows a title
 * and a message, and three known identifiers also get a switch. The page composable handles back
 * navigation and layout, then passes each AllaDexSettingsPageItemModel to the private item view
 * along with both view models and the premium flag. The item view drops items whose isShow is
 * false and picks the switch branch by identifier. When a switch fires, it either forwards to
 * AllaDexPageViewModel.updateSwitchStatus or, without premium, asks MainActivityViewModel to show
 * the premium page and raises a toast. Nothing here holds state of its own, so what is shown
 * follows the list the caller passes in.
 */
package com.selritro.notinx.features.allaDexPage.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.CustomSwitch
import com.selritro.notinx.commons.components.PageTitleWhereAboutMessageShow
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel
import com.selritro.notinx.features.allaDexPage.identifiers.NotificationNoteSettingPageItemIdentifiers
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG
import splitties.init.appCtx
import splitties.toast.toast

/**
 * Composes a full-size column with a rounded background, a fixed title bar, then a lazy list that
 * frames the items between two spacers. The view models and the premium flag are not used here;
 * they are only handed down to each item.
 */
@Composable
fun NotificationNoteSettingPageContent(
    allaDexPageViewModel: AllaDexPageViewModel,
    activityViewModel: MainActivityViewModel,
    isPremiumActive: Boolean,
    settingPageItemList: List<AllaDexSettingsPageItemModel>,
    onBack: () -> Unit
) {
    // Enabled unconditionally, so while this page is in composition the system back press is
    // consumed here and routed to onBack. That is the same callback the title bar uses, so both
    // back paths behave alike.
    BackHandler(true, onBack)

    Column(
       Modifier
           .fillMaxSize()
           .background(
               color = notinxBG,
               shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(20).dp)
           ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sits outside the LazyColumn, so the title stays fixed while only the items below it
        // scroll.
        PageTitleWhereAboutMessageShow(
             pageTitle = stringResource(R.string.settings),
            onBack = onBack
        )


        LazyColumn(Modifier.fillMaxSize()) {
            // The top gap of getDP(8) before the first card is its own list item, so it scrolls
            // away together with the cards.
            item {
                Spacer(
                    modifier = Modifier
                        .height(DisplayUnitConverterCompose.getDP(8).dp)
                )
            }

            // Adds one entry per model in list order, including ones with isShow false. Those
            // compose to nothing in NotificationNoteItemView but still take a slot. An empty list
            // leaves only the two spacers.
            items(settingPageItemList) { allaDexSettingsPageItemModel ->
                NotificationNoteItemView(
                     modifier = Modifier,
                     pageItem = allaDexSettingsPageItemModel,
               allaDexPageViewModel = allaDexPageViewModel,
               isPremiumActive = isPremiumActive,
                activityViewModel = activityViewModel
                )
            }

            // Adds a bottom gap of getDP(24) so the last card does not end flush against the
            // bottom of the list.
            item {
                Spacer(
                    modifier = Modifier
                        .height(DisplayUnitConverterCompose.getDP(24).dp)
                )
            }
        }
    }
}


/**
 * Draws one settings card. The modifier parameter is chained into the Card, the inner Row and both
 * Texts, so anything set on it applies at each of those levels; the page passes a bare Modifier.
 * Each switch lambda captures isPremiumActive and pageItem from the composition that built it.
 */
@Composable
private fun NotificationNoteItemView(
    modifier: Modifier,
    pageItem: AllaDexSettingsPageItemModel,
    allaDexPageViewModel: AllaDexPageViewModel,
    isPremiumActive: Boolean,
    activityViewModel: MainActivityViewModel
) {
    // Hidden items return before anything is emitted, so no card, padding or switch appears for
    // them.
    if(pageItem.isShow.not()) return


    // Each card gets getDP(16) horizontal and getDP(8) vertical outer padding. Two neighbouring
    // cards are therefore separated by 8 + 8 in getDP units.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(8).dp
            ),
        shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(20).dp),
        backgroundColor = colorResource(R.color.premium_feature_card_card)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height. Inside getDP(24) side padding and getDP(16) top and bottom padding, both
            // children align to the top.
            Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = DisplayUnitConverterCompose.getDP(24).dp,
                    end = DisplayUnitConverterCompose.getDP(24).dp,
                    top = DisplayUnitConverterCompose.getDP(16).dp,
                    bottom = DisplayUnitConverterCompose.getDP(16).dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
             ){

                // weight(1f) gives the text column all the width the switch leaves over, and the
                // getDP(24) end padding keeps long text off the switch. Identifiers outside the
                // three handled below fall to the empty else branch, so their column takes the
                // whole row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = DisplayUnitConverterCompose.getDP(0).dp,
                            end = DisplayUnitConverterCompose.getDP(24).dp,
                            top = DisplayUnitConverterCompose.getDP(0).dp,
                            bottom = DisplayUnitConverterCompose.getDP(0).dp
                        ) ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Bold title at getSP(18) with a getSP(22) line height.
                    Text(
                        text = pageItem.title, modifier = modifier
                            .padding(
                                start = DisplayUnitConverterCompose.getDP(0).dp,
                                end = DisplayUnitConverterCompose.getDP(0).dp,
                                top = DisplayUnitConverterCompose.getDP(0).dp,
                                bottom = DisplayUnitConverterCompose.getDP(0).dp
                            ),
                        color = colorResource(R.color.white),
                        style = notinXTypography.body1.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = DisplayUnitConverterCompose.getSP(18).sp
                        ),
                        lineHeight = DisplayUnitConverterCompose.getSP(22).sp
                    )

                    // The message sits getDP(4) below the title in the subtitle colour. It shares
                    // the title's getSP(22) line height, so wrapped lines keep even spacing.
                    Text(
                        text = pageItem.message, modifier = modifier
                            .padding(
                                start = DisplayUnitConverterCompose.getDP(0).dp,
                                end = DisplayUnitConverterCompose.getDP(0).dp,
                                top = DisplayUnitConverterCompose.getDP(4).dp,
                                bottom = DisplayUnitConverterCompose.getDP(0).dp
                            ),
                        color = colorResource(R.color.sub_title_text_color),
                        style = notinXTypography.body1.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = DisplayUnitConverterCompose.getSP(15).sp
                        ),
                        lineHeight = DisplayUnitConverterCompose.getSP(22).sp
                    )

                }

                // Each switch is premium-gated: without premium the premium page is shown instead
                when (pageItem.identifier) {
                    // The sticky switch's Box is offset getDP(8) from the top of the row.
                    NotificationNoteSettingPageItemIdentifiers.MAKE_STICKY -> {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = DisplayUnitConverterCompose.getDP(0).dp,
                                    end = DisplayUnitConverterCompose.getDP(0).dp,
                                    top = DisplayUnitConverterCompose.getDP(8).dp,
                                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                                )
                        ) {
                            // The switch starts from the stored switchStatus. With premium,
                            // updateSwitchStatus gets the NOTIFICATION_NOTE_MAKE_STICKY key and
                            // pageItem.switchStatus as captured for this card; the lambda uses no
                            // argument of its own.
                            CustomSwitch(   50,
                                defaultSwitchState = pageItem.switchStatus,
                                onCheckChange = {

                                    if (isPremiumActive) {
                                        allaDexPageViewModel.updateSwitchStatus(
                                            SwitchIdentifier.NOTIFICATION_NOTE_MAKE_STICKY,
                                            pageItem.switchStatus
                                        )
                                    } else {
                                        // Without premium nothing is stored. Instead, the activity
                                        // view model is asked to show the premium page, tagged
                                        // with NOTE_STICKY.
                                        activityViewModel.setStateIsShowPremiumPage(
                                            true,
                                            featureIdentifiers = PremiumFeatureIdentifiers.NOTE_STICKY
                                        )
                                        // The toast is raised through splitties' appCtx, the
                                        // application context, rather than a context taken from
                                        // this composable.
                                        appCtx.toast(
                                            R.string.premium_feature_error
                                        )
                                    }
                                }
                            )
                        }
                    }

                    // Follows the same flow as the sticky switch, with the
                    // NOTIFICATION_NOTE_MAKE_DEATHLESS key, the NOTE_DEATHLESS premium feature and
                    // the same getDP(8) top offset.
                    NotificationNoteSettingPageItemIdentifiers.DEATHLESS_NOTE -> {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = DisplayUnitConverterCompose.getDP(0).dp,
                                    end = DisplayUnitConverterCompose.getDP(0).dp,
                                    top = DisplayUnitConverterCompose.getDP(8).dp,
                                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                                )
                        ) {
                            CustomSwitch(   50,
                                defaultSwitchState = pageItem.switchStatus,
                                onCheckChange = {


                                    if (isPremiumActive) {

                                        allaDexPageViewModel.updateSwitchStatus(
                                            SwitchIdentifier.NOTIFICATION_NOTE_MAKE_DEATHLESS,
                                            pageItem.switchStatus
                                        )

                                    } else {
                                        // The non-premium path mirrors the sticky branch: the
                                        // premium page is tagged with NOTE_DEATHLESS and the same
                                        // premium_feature_error toast follows.
                                        activityViewModel.setStateIsShowPremiumPage(
                                            true,
                                            featureIdentifiers = PremiumFeatureIdentifiers.NOTE_DEATHLESS
                                        )
                                        appCtx.toast(
                                            R.string.premium_feature_error
                                        )
                                    }

                                }
                            )
                        }


                    }

                    // Unlike the other two, this Box has zero padding on every side, so this
                    // switch sits right at the top edge of the row's padded area.
                    NotificationNoteSettingPageItemIdentifiers.KEEP_ADD_NOTE_PAGE -> {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = DisplayUnitConverterCompose.getDP(0).dp,
                                    end = DisplayUnitConverterCompose.getDP(0).dp,
                                    top = DisplayUnitConverterCompose.getDP(0).dp,
                                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                                )
                        ) {
                            CustomSwitch(   50,
                                defaultSwitchState = pageItem.switchStatus,
                                onCheckChange = {


                                    if (isPremiumActive) {

                                        // Here the stored key and the premium feature tag both use
                                        // the name KEEP_ADD_NOTE_PAGE, matching the page item
                                        // identifier. The value passed is again the card's
                                        // captured switchStatus.
                                        allaDexPageViewModel.updateSwitchStatus(
                                            SwitchIdentifier.KEEP_ADD_NOTE_PAGE, pageItem.switchStatus
                                        )

                                    } else {
                                        // Without premium, the premium page is requested with
                                        // KEEP_ADD_NOTE_PAGE and the same error toast is shown. No
                                        // setting changes on this path.
                                        activityViewModel.setStateIsShowPremiumPage(
                                            true,
                                            featureIdentifiers = PremiumFeatureIdentifiers.KEEP_ADD_NOTE_PAGE
                                        )
                                        appCtx.toast(
                                            R.string.premium_feature_error
                                        )
                                    }

                                }
                            )
                        }

                    }


                    else -> {}
                }

            }


        }


    }
}
