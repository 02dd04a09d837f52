/*
 * Renders the profile screen as a scrolling list built from the item list in
 * ProfilePageViewModel's Mavericks state. Each visible item is routed by its identifier to a
 * section title, the premium status row, or a tappable row that composes mail, opens a URI or
 * opens a store listing. ProfilePageContent owns two remembered states, the snackbar message and
 * the premium overlay flag, and passes both down so row click handlers can write them. Setting the
 * flag crossfades PremiumFeaturesPageContent in over the list, and the overlay's close callback
 * clears it again.
 */
package com.selritro.notinx.features.profilePage.components

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.DownArrowIcon
import com.selritro.notinx.commons.components.PremiumInActiveIcon
import com.selritro.notinx.commons.components.ProfilePageDivider
import com.selritro.notinx.commons.components.ProfilePageSegmentTitles
import com.selritro.notinx.commons.components.ProfileSectionItems
import com.selritro.notinx.commons.components.ShowSnackbar
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.agreeTermsPage.utils.AgreeTermsPageUtils
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.profilePage.ProfilePageState
import com.selritro.notinx.features.profilePage.ProfilePageViewModel
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel
import com.selritro.notinx.features.profilePage.identifiers.ProfilePageIdentifiers
import com.selritro.notinx.features.profilePage.utils.ProfilePageUtils
import com.selritro.notinx.theme.notinXTypography

@Composable
fun ProfilePageContent(
    activityViewModel: MainActivityViewModel,
    onBack: () -> Unit
) {
    // Holds the text that ShowSnackbar at the bottom of the box reads, and row click handlers
    // assign to it. The key 1 never changes, so this state lives as long as the composable stays
    // in composition.
    val toast = remember(1) { mutableStateOf("") }
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val profilePageViewModel: ProfilePageViewModel = mavericksViewModel()
    // collectAsState with a property reference subscribes to that one field, so the list
    // recomposes when profilePageItemList changes in ProfilePageState.
    val profilePageItemList by profilePageViewModel.collectAsState(ProfilePageState::profilePageItemList)
    // While true, the premium features overlay covers the list. The premium status row sets it,
    // and the overlay's close callback clears it.
    val showPremiumFeaturePage = remember(1) { mutableStateOf(false) }

    // This handler calls onBack and leaves showPremiumFeaturePage unchanged.
    BackHandler {
        onBack()
    }

    // Box stacks its children in declaration order: the list is drawn first, the premium overlay
    // above it, and the snackbar on top of both.
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.bg_blue_dark))
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {

        LazyColumn(
            modifier = Modifier
                .padding(

                    horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp,
                )
        ) {
            // Emits one lazy entry per model, in state order. Models with isShow false still take
            // an entry but draw nothing, because ProfilePageItemView returns early for them.
            items(profilePageItemList){ profilePageItem->
                ProfilePageItemView(
                    profilePageItem,
                    showPremiumFeaturePage,
                    activityViewModel,
                    context,
                    uriHandler,
                    profilePageViewModel,
                    toast
                )
            }
            // Adds getDP(80) of bottom padding after the last row so that row is not left flush
            // against the bottom edge when scrolled to the end.
            item{
                Spacer(
                    modifier = Modifier.padding(
                        bottom = DisplayUnitConverterCompose.getDP(80).dp,
                    )
                )
            }
        }

        // The crossfade animates between the two flag values. The false branch emits nothing, so
        // the list underneath shows through.
        Crossfade(targetState = showPremiumFeaturePage.value) { result ->
            when (result) {
                true -> {
                    // The trailing lambda is the overlay's close action. Resetting the flag fades
                    // the overlay out and brings the list back into view.
                    PremiumFeaturesPageContent {
                        showPremiumFeaturePage.value = false
                    }
                }

                false -> {

                }
            }
        }

        ShowSnackbar(toastMessage = toast)
    }

}


/**
 * Draws one profile model by choosing a composable from its identifier. It returns early when
 * isShow is false, and identifiers not listed in the when draw nothing. Click handlers report back
 * only through the toast and showPremiumFeaturePage states owned by ProfilePageContent, or through
 * the activity view model.
 */
@Composable
fun ProfilePageItemView(
    profilePageItemModel: ProfilePageItemModel,
    showPremiumFeaturePage: MutableState<Boolean>,
    activityViewModel: MainActivityViewModel,
    context: Context,
    uriHandler: UriHandler,
    profilePageViewModel: ProfilePageViewModel,
    toast: MutableState<String>,
){
    if (!profilePageItemModel.isShow) return
    when (profilePageItemModel.identifier) {
        // All three section headers share the same title composable at getSP(34) and have no click
        // action.
        ProfilePageIdentifiers.SECTION_TERMS,
        ProfilePageIdentifiers.SECTION_PROFILE,
        ProfilePageIdentifiers.SECTION_OTHER_APPS -> {
            ProfilePageSegmentTitles(
                title = profilePageItemModel.title,
                fontSize = DisplayUnitConverterCompose.getSP(34).sp
            )
        }
        // The premium status row is followed by a divider with getDP(20) of top spacing, which
        // separates it from the rows below.
        ProfilePageIdentifiers.PREMIUM_STATUS -> {
            ProfilePremiumStatusSection(
                activityViewModel,
                showPremiumFeaturePage,
                profilePageItemModel,
                context,
                toast
            )

            ProfilePageDivider(
                modifier = Modifier.padding(
                    start = DisplayUnitConverterCompose.getDP(0).dp,
                    top = DisplayUnitConverterCompose.getDP(20).dp,
                    end = DisplayUnitConverterCompose.getDP(0).dp,
                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                )
            )
        }
        ProfilePageIdentifiers.CONTACT_US -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        // The callback receives a message string and puts it in the snackbar
                        // state. Whether the callback runs is decided inside composeSupportEmail.
                        ProfilePageUtils.composeSupportEmail(context) {
                            toast.value = it
                        }
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title
            )
        }
        // For these four rows, message holds the address to open, not display text.
        ProfilePageIdentifiers.TERMS,
        ProfilePageIdentifiers.PRIVACY,
        ProfilePageIdentifiers.TELEGRAM,
        ProfilePageIdentifiers.DISCORD -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        // UriHandler.openUri can throw when nothing can handle the URI. On any
                        // exception, the same message is passed to AgreeTermsPageUtils.openUrls as
                        // a second attempt.
                        try {
                            uriHandler.openUri(profilePageItemModel.message)
                        }catch (e : Exception){
                            AgreeTermsPageUtils.openUrls(
                                context,
                                profilePageItemModel.message
                            )
                        }
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title
            )
        }
        // Here message is shown as startText beside the title, so for this row it is display text
        // rather than a URI.
        ProfilePageIdentifiers.APP_VERSION -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        ProfilePageUtils.openNotinXOnPlayStore(context)
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title,
                startText = profilePageItemModel.message
            )
        }
        // The four app rows differ only in the store-opening helper they call and the drawable
        // passed as sectionIcon.
        ProfilePageIdentifiers.APP_NOPOX -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        ProfilePageUtils.openNopoXOnPlayStore(context)
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title,
                sectionIcon = R.drawable.ic_nopox
            )
        }
        ProfilePageIdentifiers.APP_GAME_MODE_X -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        ProfilePageUtils.openGameModeXOnPlayStore(context)
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title,
                sectionIcon = R.drawable.ic_gamemodex
            )
        }
        ProfilePageIdentifiers.APP_FOCUSX -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        ProfilePageUtils.openFocusXOnPlayStore(context)
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title,
                sectionIcon = R.drawable.ic_focusx
            )
        }
        ProfilePageIdentifiers.APP_APPBLOCKX -> {
            ProfileSectionItems(
                modifier = Modifier
                    .clickable {
                        ProfilePageUtils.openAppBlockXOnPlayStore(context)
                    },
                hasNextArrow = profilePageItemModel.hasDetails,
                sectionTitle = profilePageItemModel.title,
                sectionIcon = R.drawable.ic_appblockx
            )
        }
        else -> {}
    }
}


/**
 * Draws the premium status row and its click behaviour, both decided by whether numberValue is 0L.
 * Tapping with 0L logs "premium_status", shows the premium_feature_error string in the snackbar
 * and, when premiumFeatureIdentifiers is present, asks the activity view model to show its premium
 * page. Tapping with any other value logs "premium_features_page" and turns on the local premium
 * overlay.
 */
@Composable
private fun ProfilePremiumStatusSection(
    activityViewModel: MainActivityViewModel,
    showPremiumFeaturePage: MutableState<Boolean>,
    profilePageItemModel: ProfilePageItemModel,
    context: Context,
    toast: MutableState<String>
) {
    Row(
        modifier = Modifier
            .padding(
                start = DisplayUnitConverterCompose.getDP(0).dp,
                top = DisplayUnitConverterCompose.getDP(20).dp,
                end = DisplayUnitConverterCompose.getDP(0).dp,
                bottom = DisplayUnitConverterCompose.getDP(0).dp
            )
            .clickable {
                // Example: with numberValue 0L the first branch runs. With 1L, or any other
                // non-zero value such as -5L, the else branch opens the overlay.
                if (profilePageItemModel.numberValue == 0L){
                    ProfilePageUtils.amplitudeEventProfilePage("premium_status")
                    toast.value = context.getString(R.string.premium_feature_error)
                    // When premiumFeatureIdentifiers is null, only the logged event and the
                    // snackbar message happen, and no page is requested.
                    profilePageItemModel.premiumFeatureIdentifiers?.let {
                        activityViewModel.setStateIsShowPremiumPage(true, it)
                    }
                }
                else{
                    ProfilePageUtils.amplitudeEventProfilePage("premium_features_page")
                    showPremiumFeaturePage.value = true
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon variant uses the same zero test as the click handler, so the icon shown always
        // matches what a tap will do.
        PremiumInActiveIcon(
            isPremiumIcon = (profilePageItemModel.numberValue != 0L)
        )



        // weight(1f) gives the text column the width left over between the icon and the arrow.
        // Single-line ellipsis then shortens a long title or message instead of pushing the arrow
        // off the row.
        Column(
            modifier = Modifier
                .padding(
                    start = DisplayUnitConverterCompose.getDP(16).dp,
                    top = DisplayUnitConverterCompose.getDP(0).dp,
                    end = DisplayUnitConverterCompose.getDP(0).dp,
                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                )
                .weight(1f), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = profilePageItemModel.title,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = notinXTypography.h5
            )

            // The secondary line shows message in about_message_color at getSP(16), and it is cut
            // to one line just like the title.
            Text(
                text = profilePageItemModel.message,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.about_message_color),
                fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = notinXTypography.h5
            )
        }
        // Rotating the down arrow by -90 degrees makes it point sideways as a forward indicator,
        // and it uses the same tint as the message text.
        DownArrowIcon(
            size = DisplayUnitConverterCompose.getDP(30).dp,
            imageRotation = -90f,
            tint = R.color.about_message_color
        )
    }
}
