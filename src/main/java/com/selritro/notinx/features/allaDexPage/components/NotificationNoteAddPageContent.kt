/*
 * Composes the note entry page and swaps it in place for the history, settings or profile page
 * through three remembered flags. The setting list comes from AllaDexPageViewModel's state, and
 * its keep-add-note-page switch decides after a save whether the field is cleared or the activity
 * closes. A save passes three checks in turn: blank text, notification permission, then addNote.
 * The premium purchase page is drawn last in the Box, so it sits over whichever page is open.
 */
package com.selritro.notinx.features.allaDexPage.components

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.NotinXTextInput
import com.selritro.notinx.commons.components.OrangeActionButton
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.allaDexPage.AllaDexPageState
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.identifiers.NotificationNoteSettingPageItemIdentifiers
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.components.FeaturePurchasePage
import com.selritro.notinx.features.profilePage.components.ProfilePageContent
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG
import splitties.toast.toast

/**
 * The main page: the note field and its add button, the ways to the history, settings and profile
 * pages, and the premium page over it while one is asked for and premium is off.
 */
@Composable
fun NotificationNoteAddPageContent(
    isInternetOn: Boolean,
    activityViewModel: MainActivityViewModel,
    isPremiumActive: Boolean,
    isShowPremiumPage: Boolean,
    onBack: () -> Unit
) {
    // The cast throws when the current context is not an Activity; the activity is used for finish
    // and for string lookups.
    val activity = LocalContext.current as Activity
    // This one instance also goes to the history and settings pages, so they share its state.
    val allaDexPageViewModel: AllaDexPageViewModel = mavericksViewModel()
    // The page recomposes when the list changes, and the click handler below is rebuilt with it,
    // so a save reads the latest switch values.
    val settingPageItemList by allaDexPageViewModel.collectAsState(AllaDexPageState::settingPageItemList)
    // The flags are remembered, not saved, so a configuration change returns to the main page.
    var isHistoryPageOpen by remember { mutableStateOf(false) }
    var isSettingsPageOpen by remember { mutableStateOf(false) }
    var isProfilePageOpen by remember { mutableStateOf(false) }
    // The text is held as MutableState and handed whole to NotinXTextInput, so the field and the
    // save handler share one value.
    val noteText = remember { mutableStateOf(TextFieldValue("")) }
    var errorText by remember { mutableStateOf("") }
    // The result callback is empty: a grant changes nothing on screen, and the note is added only
    // on the next tap of save.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    Box(Modifier.fillMaxSize()) {
        // If several flags are true, the first one wins: history before settings before profile.
        when {
            // Each subpage gets a lambda that clears its own flag, which brings the main page
            // back.
            isHistoryPageOpen -> HistoryPageContent(allaDexPageViewModel, activityViewModel, isPremiumActive) { isHistoryPageOpen = false }
            isSettingsPageOpen -> NotificationNoteSettingPageContent(allaDexPageViewModel, activityViewModel, isPremiumActive, settingPageItemList) { isSettingsPageOpen = false }
            isProfilePageOpen -> ProfilePageContent(activityViewModel) { isProfilePageOpen = false }
            else -> {
                // This handler exists only while no subpage is open.
                BackHandler(onBack = onBack)
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(notinxBG)
                        .padding(DisplayUnitConverterCompose.getDP(16).dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.app_name), Modifier.weight(1f), Color.White, style = notinXTypography.h4)
                        // Each pair holds a label resource and an opener; each becomes a text link
                        // that sets one flag.
                        listOf(
                            R.string.history to { isHistoryPageOpen = true },
                            R.string.settings to { isSettingsPageOpen = true },
                            R.string.profile to { isProfilePageOpen = true },
                        ).forEach { (title, open) ->
                            Text(
                                stringResource(title),
                                Modifier
                                    .clickable(onClick = open)
                                    .padding(DisplayUnitConverterCompose.getDP(8).dp),
                                colorResource(R.color.accent_color),
                                style = notinXTypography.h6
                            )
                        }
                    }
                    Spacer(Modifier.height(DisplayUnitConverterCompose.getDP(24).dp))
                    // The trailing lambda empties errorText, which hides the error line.
                    NotinXTextInput(
                        hintText = stringResource(R.string.note_hint),
                        enteredText = noteText,
                        textAlign = TextAlign.Start,
                        isMoreSpace = true
                    ) { errorText = "" }
                    if (errorText.isNotEmpty()) Text(errorText, color = colorResource(R.color.button_large_gradient_bottom_default))
                    Spacer(Modifier.height(DisplayUnitConverterCompose.getDP(24).dp))
                    // The click handler rides on the modifier passed to OrangeActionButton.
                    OrangeActionButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // A blank note only shows the error; without the permission to post
                                // notifications it is asked for, and the note waits in the field.
                                if (noteText.value.text.isBlank()) {
                                    errorText = activity.getString(R.string.note_empty_error)
                                } else if (!AllaDexPageUtils.isPostNotificationPermissionGiven()) {
                                    permissionLauncher.launch(AllaDexPageUtils.postNotificationPermission())
                                } else {
                                    // The raw text goes to addNote with any surrounding spaces;
                                    // only all-blank text is refused.
                                    allaDexPageViewModel.addNote(noteText.value.text)
                                    // The toast shows as soon as addNote returns, before the field
                                    // is cleared or the activity closes.
                                    activity.toast(R.string.notes_added_success_message)
                                    // A missing KEEP_ADD_NOTE_PAGE item, or one switched off,
                                    // counts as false and closes the activity.
                                    val keepPage = settingPageItemList.firstOrNull {
                                        it.identifier == NotificationNoteSettingPageItemIdentifiers.KEEP_ADD_NOTE_PAGE
                                    }?.switchStatus == true
                                    // finish closes the whole activity, not just this page.
                                    if (keepPage) noteText.value = TextFieldValue("") else activity.finish()
                                }
                            },
                        text = stringResource(R.string.save)
                    )
                }
            }
        }
        // isShowPremiumPage has no effect while premium is active.
        if (isShowPremiumPage && !isPremiumActive) FeaturePurchasePage(activityViewModel, isInternetOn)
    }
}
