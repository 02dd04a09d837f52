/*
 * Composes HistoryPageContent with the real AllaDex and main activity view models over notes
 * stored through the DAO, then drives the page with clicks and long clicks. During composition,
 * showHistory copies the view models and the premium flag into fields. Tests can then read view
 * model state with withState and wait on premiumOnScreen. The rating tests store three notes so
 * the rating prompt appears. Notifications, toasts and started activities are read back through
 * Robolectric shadows.
 */
package com.selritro.notinx.features.allaDexPage

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.notification.NotificationHelper
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.*
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.ScreenTest
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.components.HistoryPageContent
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.theme.NotinXTheme
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The history page on the app's view models, with notes stored through the DAO. */
class HistoryPageTest : ScreenTest() {
    private val dao get() = AppDatabase.getInstance().notesDao()
    /**
     * Assigned inside setContent, so only usable after the first composition.
     */
    private lateinit var notes: AllaDexPageViewModel
    private lateinit var main: MainActivityViewModel
    /**
     * Mirrors the collected premium flag. The purchase is reported asynchronously, so premium-only
     * clicks wait on it first.
     */
    private var premiumOnScreen = false

    /**
     * The key is the note's time in millis, which the page groups by day. The hour orders the
     * notes within a day.
     */
    private fun note(day: Int, hour: Int, text: String, status: Int) =
        NotesItemModel(key = DateTime(2024, 3, day, hour, 0).millis, note = text, noteStatus = status)

    private fun showHistory(vararg stored: NotesItemModel) {
        // Stored before setContent, so the rows are in the database when the view models are
        // created.
        runBlocking { stored.forEach { dao.insertNote(it) } }
        compose.setContent {
            NotinXTheme {
                // Activity-scoped, so this is the host activity's MainActivityViewModel rather
                // than a page-local one.
                main = mavericksActivityViewModel()
                notes = mavericksViewModel()
                val isPremiumActive by main.collectAsState(MainActivityState::isPremiumActive)
                premiumOnScreen = isPremiumActive
                HistoryPageContent(notes, main, isPremiumActive) {}
            }
        }
    }

    /**
     * The opposite of waitFor: it polls until no node has the text.
     */
    private fun gone(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    private fun posted() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications
    /**
     * The clickable child of the node that holds the note's text, which is the row's copy action.
     */
    private fun copyIconOf(text: String) = compose.onNode(hasClickAction() and hasParent(hasText(text)))

    @Test
    fun countsAndRowsGroupedByDay() {
        // Day 5 has milk as complete and bread as incomplete. Day 7 has eggs and tea, both
        // complete. That gives 4 notes in total, 3 complete, 1 incomplete and 0 active, which the
        // four number checks find on screen.
        showHistory(note(5, 10, "milk", 1), note(5, 12, "bread", 2), note(7, 9, "eggs", 1), note(7, 10, "tea", 1))
        waitFor("eggs")
        compose.onNodeWithText("4").assertExists()
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("0").assertExists()
        // Newest first. Only the first note shown for each day has isDateVisible true: tea for day
        // 7 and bread for day 5.
        assertEquals(listOf("tea" to true, "eggs" to false, "bread" to true, "milk" to false), withState(notes) { s -> s.notesHistory()!!.map { it.note to it.isDateVisible } })
        compose.onNodeWithText("No history yet").assertDoesNotExist()
    }

    @Test
    fun activeNoteWhoseNotificationIsGoneBecomesIncomplete() {
        // Only jam has a posted notification. After loading, one note stays active, and swiped,
        // which has none, is moved to status 2.
        runBlocking { NotificationHelper.showNoteNotification("jam", 1L, 1) }
        showHistory(note(5, 10, "jam", 0), note(5, 11, "swiped", 0))
        // The counts are held as strings in the first element of each pair.
        await { withState(notes) { it.totalActiveNotes.first to it.totalIncompleteNotes.first } == ("1" to "1") }
        assertEquals(listOf(2), runBlocking { dao.allPresentNotes() }.filter { it!!.note == "swiped" }.map { it!!.noteStatus })
        waitFor("swiped")
    }

    @Test
    fun emptyHistoryShowsTheEmptyMessage() {
        showHistory()
        waitFor("No history yet")
    }

    @Test
    fun deleteOneNoteThenAWholeDay() {
        showHistory(note(5, 10, "milk", 1), note(5, 12, "bread", 2), note(7, 9, "eggs", 1))
        waitFor("eggs")
        // A long click on a note deletes that note.
        compose.onNodeWithText("eggs").performTouchInput { longClick() }
        gone("eggs")
        // A long click on the first day label deletes the rest of that day, milk and bread. That
        // leaves nothing, so the empty message shows.
        compose.onAllNodesWithText("05")[0].performTouchInput { longClick() }
        waitFor("No history yet")
        // Deletion is soft: the rows remain with isDeleted set.
        assertTrue(runBlocking { dao.allPresentNotes() }.all { it!!.isDeleted })
    }

    @Test
    fun addAgainAsPremiumPostsTheNote() {
        // The lifetime purchase is recorded before composing. The test then waits on
        // premiumOnScreen so that the copy click sees premium as active.
        BillingClient.recordTestPurchase(app, ProductIdIdentifiers.INAPP_LIFETIME.value)
        showHistory(note(5, 10, "milk", 1))
        waitFor("milk")
        await { premiumOnScreen }
        copyIconOf("milk").performClick()
        // A confirmation text appears first, then a notification with the note's text is awaited.
        waitFor("Note added")
        await {
            posted()
                .any { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "milk" }
        }
    }

    @Test
    fun addAgainWithoutPremiumShowsTheUpsell() {
        showHistory(note(5, 10, "milk", 1))
        waitFor("milk")
        copyIconOf("milk").performClick()
        // Without a purchase, the same click shows the upsell texts and posts nothing.
        waitFor("This is a Premium feature")
        waitFor("Get NotinX Premium")
        assertTrue(posted().isEmpty())
    }

    private fun showRatingDialog() {
        // With three stored notes, the page shows the rating prompt with that count.
        showHistory(note(5, 10, "a", 1), note(5, 11, "b", 1), note(5, 12, "c", 1))
        waitFor("You have added 3 notes so far. How do you like NotinX?")
    }

    @Test
    fun fiveStarsOpenTheStoreListing() {
        // A resolver is added for the store listing intent, so starting it finds an activity. The
        // listing uses the app's own package name.
        val listing = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(listing, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        showRatingDialog()
        // The stars are found by content description, which is their number.
        compose.onNodeWithContentDescription("5").performClick()
        compose.waitForIdle()
        // Only the data is compared, not the action or flags.
        assertEquals(listing.data, shadowOf(app).nextStartedActivity.data)
        // The rating-given switch is stored asynchronously, hence the wait.
        await { runBlocking { SwitchStatusValues.getRatingGivenStatus() } }
    }

    @Test
    fun twoStarsGiveTheLowRatingToastAndTheSupportMail() {
        showRatingDialog()
        // A low rating gives a thank-you toast and then starts a mail intent.
        compose.onNodeWithContentDescription("2").performClick()
        compose.waitForIdle()
        assertEquals("Thanks for your feedback. We will keep improving.", ShadowToast.getTextOfLatestToast())
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@mail.example", mail.action to mail.dataString)
    }

    @Test
    fun mayBeLaterCloses() {
        showRatingDialog()
        compose.onNodeWithText("MAYBE LATER").performClick()
        gone("MAYBE LATER")
        // Closing the dialog this way leaves the rating-given switch false.
        assertEquals(false, runBlocking { SwitchStatusValues.getRatingGivenStatus() })
    }
}
