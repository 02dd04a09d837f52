/*
 * Shows a note history screen. It reads note-count pairs and an asynchronous history list from
 * AllaDexPageViewModel, and the rating flag from MainActivityViewModel. HistoryPageContent builds
 * one LazyColumn: two count rows (NotesSummary and NotesSplit, both drawn by NotesCountRow through
 * HistoryStateView), then one HistoryItemView per history entry, then empty or end markers.
 * Gestures on a row go through onNoteLongClick, copyNoteClick and introPurchaseDismissal. These
 * either call the page view model or write the toastText and showIntroPurchase states owned by
 * HistoryPageContent. The next recomposition turns those state changes into the snackbar and the
 * purchase overlay, which sit above the list in the same Box.
 */
package com.selritro.notinx.features.allaDexPage.components

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Loading
import com.selritro.notinx.R
import com.selritro.notinx.commons.components.AppLoaderView
import com.selritro.notinx.commons.components.AutoSizeText
import com.selritro.notinx.commons.components.PageTitleWhereAboutMessageShow
import com.selritro.notinx.commons.components.ShowSnackbar
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageState
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils
import com.selritro.notinx.features.premiumPage.components.IntroPurchasePage
import com.selritro.notinx.features.ratingPage.RatingPageHome
import com.selritro.notinx.theme.notinXTypography
import com.selritro.notinx.theme.notinxBG
import com.airbnb.mvrx.compose.collectAsState

/**
 * Root composable of the screen. The rating, snackbar and purchase overlays come after the Column
 * inside the Box, so they draw over the list. The back handler and the title bar both call the
 * same onBack.
 */
@Composable
fun HistoryPageContent(allaDexPageViewModel: AllaDexPageViewModel, activityViewModel: MainActivityViewModel, isPremiumActive : Boolean, onBack: () -> Unit){

    // Holds the snackbar message. copyNoteClick writes it through HistoryItemView, and
    // ShowSnackbar reads it. It is remembered, so it keeps its value across recompositions but not
    // when the screen leaves composition.
    val toastText = remember { mutableStateOf("") }
    val context: Context = LocalContext.current

    // Only this field of the activity state is collected, so other changes to that state do not
    // recompose this screen for it. It gates the rating overlay below.
    val isRatingGiven by activityViewModel.collectAsState(MainActivityState::isRatingGiven)

    // Each collectAsState follows one property of the page state. The count values are
    // Pair<String, String> holding a header text and a footer text, which are handed to the
    // summary rows as they are.
    val totalNotes by allaDexPageViewModel.collectAsState(AllaDexPageState::totalNotes)
    val activeNotes by allaDexPageViewModel.collectAsState(AllaDexPageState::totalActiveNotes)
    val completedNotes by allaDexPageViewModel.collectAsState(AllaDexPageState::totalCompletedNotes)
    val incompleteNotes by allaDexPageViewModel.collectAsState(AllaDexPageState::totalIncompleteNotes)
    // An Async value. It is checked for Loading to show the loader, and invoked with () to get the
    // list when a value is present.
    val notesHistory by allaDexPageViewModel.collectAsState(AllaDexPageState::notesHistory)

    // Starts true and is handed to RatingPageHome. The overlay also needs the other two conditions
    // below, so true alone does not show it.
    val showRatingDialog = remember { mutableStateOf(true) }

    val showIntroPurchase = remember { mutableStateOf(false) }

    // Parses the header text of the completed pair. Any text that is not a plain integer falls
    // back to 0. For example, "7" gives 7, while "7 notes" or "" gives 0, which keeps the rating
    // prompt hidden.
    val completedNotesCount = completedNotes.first.toIntOrNull() ?: 0

    // True only while the request is in Loading. It drives the AppLoaderView shown under the list.
    val historyLoading = notesHistory is Loading<*>

    // Handle back press to navigate back
    BackHandler {
        // Intercepts the system back gesture while this composable is composed, so back runs
        // onBack instead of the default handling.
        onBack()
    }

    // Main Page
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = { }) // Consume clicks so they don't reach the content underneath
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = notinxBG,
                    shape = RoundedCornerShape(
                        DisplayUnitConverterCompose.getDP(20).dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Shared title bar. It gets the same onBack as the BackHandler above.
            PageTitleWhereAboutMessageShow(
                pageTitle = stringResource(id = R.string.history),
                onBack = onBack,
            )
            // The list takes the height left over, so the loader below it still gets its space.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                item{
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(16).dp))
                }
                // Total and active counts, shown side by side.
                item {
                    NotesSummary(
                        totalNotes = totalNotes,
                        activeNotes = activeNotes,
                    )
                }
                item{
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(8).dp))
                }
                // Completed and incomplete counts, in a second row of the same layout.
                item {
                    NotesSplit(
                        completedNotes = completedNotes,
                        incompleteNotes = incompleteNotes,
                    )
                }
                item{
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(8).dp))
                }
                // One lazy item per entry, addressed by index. The whole list is passed along with
                // each entry so the date long-press can find the other entries that share its
                // date.
                notesHistory()?.let { history ->
                    items(history.size) { index: Int ->
                        HistoryItemView(
                            history[index],
                            allaDexPageViewModel, history,
                            activityViewModel,
                            isPremiumActive,
                            showIntroPurchase,
                            toastText,
                            context,
                        )
                    }
                }

                // The empty-state item is added only when a value is present and the list is
                // empty. While there is no value, neither the history items nor this marker
                // appear.
                notesHistory()?.let {  history ->
                    if(history.isEmpty()) {
                        item {
                            HistoryStateView(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(id = R.string.history_empty_title),
                                message = stringResource(id = R.string.history_empty_message),
                            )
                        }
                    }
                }
                item{
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(16).dp))
                }
                // navigationBarsPadding adds the navigation bar inset on top of the 20-unit
                // height. This keeps the last items clear of the system bar.
                item {
                    Spacer(Modifier
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(20).dp))
                }
                // With a height of 0, this spacer's size is just the keyboard inset from
                // imePadding, so it grows only while the IME is open.
                item {
                    Spacer(Modifier
                        .imePadding()
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(0).dp))
                }
                // The end marker is emitted after the inset spacers, so it sits at the very bottom
                // of the scroll, below them. It appears only when the list has at least one entry.
                notesHistory()?.let {  history ->
                    if(history.isNotEmpty()) {
                        item {
                            HistoryStateView(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(id = R.string.history_end_title),
                                message = stringResource(id = R.string.history_end_message),
                            )
                        }
                    }
                }
            }

            // Placed outside the LazyColumn. Because the list has weight(1f), the Column measures
            // this loader first and the list takes what height is left.
            if (historyLoading) {
                AppLoaderView()
            }
        }

        // Three conditions must all hold. For example, with the flag true, no rating given and
        // completed "3", the count is 3, 3 >= 3 is true, and the overlay fades in. With "2" it
        // stays hidden.
        Crossfade(
            targetState = showRatingDialog.value && !isRatingGiven && completedNotesCount >= 3,
        ) { visible ->
            if (visible) {
                // Receives the mutable flag itself along with the parsed count.
                RatingPageHome(showRatingDialog, completedNotesCount)
            }
        }

        // Drawn after the rating overlay, so it sits above it in the Box.
        ShowSnackbar(toastText)

        // Purchase Page Home
        Crossfade(
            targetState = !isPremiumActive && showIntroPurchase.value,
        ) { visible ->
            if (visible) {
                // The visible state also requires !isPremiumActive, so setting showIntroPurchase
                // while premium shows nothing. The dismissal lambda clears the flag, which makes
                // the Crossfade fade the page out.
                IntroPurchasePage(activityViewModel, { introPurchaseDismissal(showIntroPurchase) })
            }
        }
    }
}

/**
 * Centered title and message pair. The title is bold, white and auto-sized. The message is medium
 * weight at 16 scaled sp in the about-message color. It is used both for the list's empty and end
 * markers and for each count cell.
 */
@Composable
private fun HistoryStateView(
    modifier: Modifier,
    title: String,
    message: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        AutoSizeText(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DisplayUnitConverterCompose.getDP(0).dp,
                    top = DisplayUnitConverterCompose.getDP(0).dp,
                    end = DisplayUnitConverterCompose.getDP(0).dp,
                    bottom = DisplayUnitConverterCompose.getDP(0).dp
                ),
            style = notinXTypography.h5.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center),
            color = Color.White,
        )

        // The message's own modifier does not fill the width, so this full-width Row with centered
        // arrangement is what centers it horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            AutoSizeText(
                text = message,
                modifier = Modifier,
                style = notinXTypography.h5.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                    textAlign = TextAlign.Center),
                color = colorResource(id = R.color.about_message_color),
            )
        }
    }
}

/**
 * One history row: a date column on the left and a note card that takes the remaining width. When
 * isDateVisible is false, all date texts are drawn with a transparent color. They still take their
 * space, so cards in rows without a date stay aligned with the dated rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HistoryItemView(
    historyItem: DisplayNotesHistoryItemModel,
    notesPageViewModel: AllaDexPageViewModel,
    history: List<DisplayNotesHistoryItemModel>,
    activityViewModel: MainActivityViewModel,
    isPremiumActive: Boolean,
    showIntroPurchase: MutableState<Boolean>,
    toastText: MutableState<String>,
    context: Context,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(0).dp
            ),
        verticalAlignment = Alignment.CenterVertically) {
        // Long-pressing the date column deletes the whole day, but only on rows where the date is
        // visible. A single tap is consumed and does nothing.
        Column(
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    if (historyItem.isDateVisible) {
                        // Collects the keys of every entry in the current list whose
                        // displayTimeMillis equals this row's. For example, three entries with the
                        // same value and keys a, b and c give deleteNotes([a, b, c]). Only entries
                        // already in this list are matched.
                        val keys = history
                            .filter {
                                it.displayTimeMillis == historyItem.displayTimeMillis
                            }
                            .map { it.key }
                        notesPageViewModel.deleteNotes(keys)
                    }
                },
                // Single click: No action
                onClick = { /* No action on single click */ }
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // day
            Text(
                modifier = Modifier,
                text = historyItem.displayDay,
                color = if(historyItem.isDateVisible) Color.White else Color.Transparent,
                style = notinXTypography.h5.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start),
            )
            // Month and year use the secondary color and 12 scaled sp. Like the day, they become
            // transparent when the date is hidden.
            Text(
                modifier = Modifier,
                text = historyItem.displayMonth,
                color = if(historyItem.isDateVisible) colorResource(id = R.color.about_message_color) else Color.Transparent,
                style = notinXTypography.h5.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = DisplayUnitConverterCompose.getSP(12).sp,
                    textAlign = TextAlign.Start),
            )
            Text(
                modifier = Modifier,
                text = historyItem.displayYear,
                color = if(historyItem.isDateVisible) colorResource(id = R.color.about_message_color) else Color.Transparent,
                style = notinXTypography.h5.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = DisplayUnitConverterCompose.getSP(12).sp,
                    textAlign = TextAlign.Start),
            )

            // total notes count
            Text(
                modifier = Modifier
                    .widthIn(
                        max = DisplayUnitConverterCompose.getDP(40).dp
                    ),
                text = historyItem.totalNotesCountInDay,
                color = if(historyItem.isDateVisible) colorResource(id = R.color.accent_color) else Color.Transparent,
                maxLines = 1, // Set the maximum number of lines to 1
                overflow = TextOverflow.Ellipsis, // Truncate text with ellipsis
                style = notinXTypography.h5.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = DisplayUnitConverterCompose.getSP(8).sp,
                    textAlign = TextAlign.Start),
            )
        }


        // weight(1f) gives the card all the Row width left after the date column. Its 24-unit
        // start padding separates it from the dates.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = DisplayUnitConverterCompose.getDP(24).dp,
                    top = DisplayUnitConverterCompose.getDP(8).dp,
                    end = DisplayUnitConverterCompose.getDP(0).dp,
                    bottom = DisplayUnitConverterCompose.getDP(8).dp
                ),
            shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(20).dp),
            backgroundColor = colorResource(id = R.color.history_card_bg),
        ) {
            // combinedClickable comes before the inner padding, so the long-press area covers the
            // whole card content, padding included. A long press deletes only this note.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = { /* single click: does nothing */ },
                        onLongClick = {
                            onNoteLongClick(notesPageViewModel, historyItem)
                        }
                    )
                    .padding(DisplayUnitConverterCompose.getDP(16).dp),
                verticalAlignment = Alignment.CenterVertically)
            {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = historyItem.note,
                        color = Color.White,
                        lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
                        style = notinXTypography.h5.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = DisplayUnitConverterCompose.getSP(18).sp,
                            textAlign = TextAlign.Start),
                    )
                    // space between the note text and its status
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(4).dp))

                    // Green only when itemModel is present and noteStatus equals 1. A null
                    // itemModel or any other status uses the default button color.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = historyItem.status,
                        color = if (historyItem.itemModel?.noteStatus == 1)
                            colorResource(id = R.color.premium_green)
                        else colorResource(id = R.color.button_large_gradient_top_default),
                        style = notinXTypography.h5.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = DisplayUnitConverterCompose.getSP(12).sp,
                            textAlign = TextAlign.Start),
                    )
                }

                // clickable is applied before padding, so the full 40-unit square reacts to taps
                // while the drawn icon sits inside the 4-unit inset. The tap goes to
                // copyNoteClick, which checks premium before doing anything.
                Icon(
                    modifier = Modifier
                        .size(DisplayUnitConverterCompose.getDP(40).dp)
                        .clickable(onClick = {
                            copyNoteClick(
                                isPremiumActive,
                                showIntroPurchase,
                                toastText,
                                context,
                                notesPageViewModel,
                                historyItem
                            )
                        })
                        .padding(DisplayUnitConverterCompose.getDP(4).dp),
                    painter = painterResource(id = R.drawable.ic_copy_note),
                    contentDescription = null,
                    tint = colorResource(id = R.color.dialog_choose_icon_color),
                )
            }
        }
    }
}

/**
 * Summary row showing the total and active note figures side by side. Each pair holds a header
 * and footer text.
 */
@Composable
private fun NotesSummary(totalNotes: Pair<String, String>, activeNotes: Pair<String, String>) {
    NotesCountRow(totalNotes, activeNotes)
}

/**
 * Summary row showing the completed and incomplete note figures side by side.
 */
@Composable
private fun NotesSplit(completedNotes: Pair<String, String>, incompleteNotes: Pair<String, String>) {
    NotesCountRow(completedNotes, incompleteNotes)
}

/**
 * Two equal-width HistoryStateView cells. Each pair's first value becomes the cell title and its
 * second becomes the message.
 */
@Composable
private fun NotesCountRow(first: Pair<String, String>, second: Pair<String, String>) {
    Row(
        modifier = Modifier.padding(
            horizontal = DisplayUnitConverterCompose.getDP(16).dp,
            vertical = DisplayUnitConverterCompose.getDP(0).dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f on both cells splits the remaining width in half.
        HistoryStateView(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp
                ),
            title = first.first,
            message = first.second,
        )

        // Same padding and weight as the first cell, so the two halves stay symmetric.
        HistoryStateView(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp
                ),
            title = second.first,
            message = second.second,
        )
    }
}

/**
 * Logs the analytics event first, then asks the view model to delete the note by key. The event is
 * therefore recorded even if the deletion does not go through.
 */
private fun onNoteLongClick(allaDexPageViewModel: AllaDexPageViewModel, displayNotesHistoryItemModel: DisplayNotesHistoryItemModel) {
    AllaDexPageUtils.amplitudeEventAllaDexPage(
        "delete_single_note"
    )
    allaDexPageViewModel.deleteSingleNote(displayNotesHistoryItemModel.key)
}

/**
 * Runs on the copy icon tap. Both branches set the toast text from string resources through the
 * passed Context, so the snackbar shows a message either way.
 */
private fun copyNoteClick(
    isPremiumActive: Boolean,
    showIntroPurchase: MutableState<Boolean>,
    toast: MutableState<String>,
    context: Context,
    allaDexPageViewModel: AllaDexPageViewModel,
    displayNotesHistoryItemModel: DisplayNotesHistoryItemModel
) {
    // Without premium, nothing is copied. The purchase overlay flag is raised and an error message
    // is queued.
    if (!isPremiumActive) {
        showIntroPurchase.value = true
        toast.value = context.getString(R.string.premium_feature_error)
    } else {
        // With premium, the history note's text is passed to addNote and a success message is
        // queued. The row itself is not changed.
        allaDexPageViewModel.addNote(displayNotesHistoryItemModel.note)
        toast.value = context.getString(R.string.notes_added_success_message)
    }
}

/**
 * Passed as the purchase page's dismissal callback. Clearing the flag makes the purchase
 * Crossfade's target false, so the page fades out.
 */
private fun introPurchaseDismissal(showIntroPurchase: MutableState<Boolean>) {
    showIntroPurchase.value = false
}
