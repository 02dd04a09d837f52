/*
 * Shows a full-width dialog asking the user to rate the app. It holds a message chosen by note
 * count, a rating control, an image and a "may be later" action. Picking a rating records that a
 * rating was given, logs an event, closes the dialog, then opens the store listing or starts a
 * support email, depending on the value. Visibility lives in the caller's MutableState, and each
 * exit path (outside tap or back, a rating, or "may be later") sets it to false.
 */
package com.selritro.notinx.features.ratingPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selritro.notinx.R
import com.selritro.notinx.commons.components.NotinXRatingView
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.profilePage.utils.ProfilePageUtils
import com.selritro.notinx.features.ratingPage.utils.RatingPageUtils
import com.selritro.notinx.theme.AccentColor
import com.selritro.notinx.theme.DialogBackground
import com.selritro.notinx.theme.notinXTypography

import kotlinx.coroutines.launch

import splitties.toast.longToast
import splitties.toast.toast

import timber.log.Timber

/**
 * The caller shows this while showRatingDialog is true and owns that state. noteCount only picks
 * and fills the message text.
 */
@Composable
fun RatingPageHome(showRatingDialog: MutableState<Boolean>, noteCount: Int) {
    // The remember key never changes, so the chosen rating survives recompositions and starts
    // again at 0 each time the dialog enters composition.
    val selectedRating = remember(2) { mutableStateOf(0) }
    val context = LocalContext.current
    // The scope is tied to this composition and runs the suspending rating-status write launched
    // from the rating callback.
    val coroutineScope = rememberCoroutineScope()
    // Turning off the platform default width lets the Box below span the screen. Its 24 padding is
    // then the only side margin.
    Dialog(
        onDismissRequest = { showRatingDialog.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes before background, so the 24 margin stays outside the rounded dark surface
        // rather than inside it.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(DisplayUnitConverterCompose.getDP(24).dp)
                .background(
                    color = DialogBackground,
                    shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(12).dp)
                )
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(30).dp)
                )
                // The replace binds only to the else branch. Below 3 notes the first-time text is
                // shown unchanged. Otherwise each "999" in the text is replaced, so 5 notes turns
                // "999" into "5".
                val message = if (noteCount < 3) stringResource(R.string.rating_page_message_first)
                else stringResource(R.string.rating_page_message)
                    .replace("999", "$noteCount")
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                            vertical = DisplayUnitConverterCompose.getDP(0).dp
                        ),
                    color = Color.White,
                    lineHeight = DisplayUnitConverterCompose.getSP(24).sp,
                    style = notinXTypography.h5.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(24).dp)
                )
                // The trailing lambda runs when the user picks a value, which arrives as it. The
                // control shows selectedRating, which starts at 0.
                NotinXRatingView(
                    modifier = Modifier.padding(
                        horizontal = DisplayUnitConverterCompose.getDP(24).dp,
                        vertical = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                    rating = selectedRating.value
                ) {
                    Timber.d("==>>" + it)
                    // The dialog closes at once below, so storing the value mostly keeps the
                    // control in step until then.
                    selectedRating.value = it
                    // The status write runs asynchronously. The steps after it do not wait for it
                    // to finish.
                    coroutineScope.launch {
                        SwitchStatusValues.setRatingGivenStatus(1)
                    }
                    // The dialog is hidden before the store or email is opened, so it is not left
                    // behind that screen.
                    showRatingDialog.value = false
                    // The event name carries the value, so a rating of 3 is logged as "rating_3".
                    RatingPageUtils.amplitudeEventRatingPage("rating_$it")
                    // A rating of 4 or more goes to the store listing. Anything lower, for example
                    // 3, gets the apology toast and a support email instead.
                    if (it >= 4) {
                        ProfilePageUtils.openNotinXOnPlayStore(context)
                    } else {
                        longToast(R.string.low_rating_message)
                        // Any message composeSupportEmail passes to its callback is shown as a
                        // short toast, after the long low-rating toast.
                        ProfilePageUtils.composeSupportEmail(context) { message ->
                            toast(message)
                        }
                    }
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(24).dp)
                )
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.bg_rating),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(180).dp)
                        .padding(DisplayUnitConverterCompose.getDP(0).dp)
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(36).dp)
                )
                // The label is upper-cased at runtime, so the string resource can stay in normal
                // case.
                Text(
                    text = stringResource(R.string.may_be_later).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                            vertical = DisplayUnitConverterCompose.getDP(0).dp
                        )
                        .clickable {
                            // This path logs its own event and closes the dialog. It does not
                            // touch the rating-given status or the selected value.
                            RatingPageUtils.amplitudeEventRatingPage("may_be_later")
                            showRatingDialog.value = false
                        },
                    color = AccentColor,
                    lineHeight = DisplayUnitConverterCompose.getSP(30).sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = notinXTypography.h5.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
                // Bottom spacing that mirrors the 30 top spacer inside the rounded surface.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(30).dp)
                )
            }
        }
    }
}
