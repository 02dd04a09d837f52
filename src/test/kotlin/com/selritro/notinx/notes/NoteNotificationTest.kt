/*
 * Exercises notes end to end through a real AllaDexPageViewModel: added notes become posted
 * notifications and rows in the notes DAO, and taps on their action broadcasts change the stored
 * status. The view model is built lazily against a Robolectric activity, handed out only once its
 * scope's child jobs settle at four, and cleared after each test. Taps are replayed by looking up
 * the PendingIntent the notification registered. Results are polled with waitUntil rather than
 * asserted once. The rating notification, looked up by ratingId, must appear only after the third
 * completed note and must record a rating when tapped.
 */
package com.selritro.notinx.notes

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import app.notification.showRatingNotification
import com.airbnb.mvrx.ActivityViewModelContext
import com.selritro.notinx.AppTest
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionBroadCast
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.AllaDexPageState
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.transparentPage.TransparentActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx

class NoteNotificationTest : AppTest() {
    private val dao get() = AppDatabase.getInstance().notesDao()
    private val notificationManager get() = appCtx.getSystemService(NotificationManager::class.java)!!
    /**
     * This is the id the tests look for among active notifications to find the rating
     * notification.
     */
    private val ratingId = -1107177510

    /**
     * clearViewModel reads this value, so a test that never used it still builds one, waits for
     * its jobs and clears it at teardown.
     */
    private val viewModel by lazy {
        AllaDexPageViewModel.create(
            ActivityViewModelContext(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), null),
            AllaDexPageState()
        ).also { vm ->
            // notes are added once the swiped-note clean-up has ended: only Mavericks' store and the three observers remain
            waitUntil { vm.viewModelScope.coroutineContext.job.children.count() == 4 }
        }
    }

    @After
    fun clearViewModel() = viewModel.onCleared()

    /**
     * Each addNote job is joined before the next one starts, so notes are added one at a time in
     * argument order.
     */
    private fun addNotes(vararg notes: String) = notes.forEach { runBlocking { viewModel.addNote(it).join() } }

    /** Taps a note's tick or close button: the broadcast the posted notification carries. */
    private fun tap(action: String, noteId: Int) {
        val intent = Intent(appCtx, NotificationActionBroadCast::class.java).setAction(action)
        // FLAG_NO_CREATE makes getBroadcast return the PendingIntent already registered for an
        // equal intent and request code, or null. The !! therefore fails when the notification
        // registered nothing under this action and noteId.
        PendingIntent.getBroadcast(appCtx, noteId, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        // Idling the main looper delivers the broadcast before the caller starts polling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(condition: suspend () -> Boolean) {
        // Makes at most 600 checks 25 ms apart, about 15 seconds. Each check runs in runBlocking
        // so that suspending DAO and SwitchStatusValues reads can be used.
        repeat(600) { if (runBlocking { condition() }) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    /**
     * Only currently active notifications count, so a cancelled one reads false.
     */
    private fun shown(id: Int) = notificationManager.activeNotifications.any { it.id == id }

    @Test
    fun addedNoteIsPostedAndStored() = runBlocking {
        // The switch update is joined, so the note is added only after the change has completed.
        viewModel.updateSwitchStatus(SwitchIdentifier.NOTIFICATION_NOTE_MAKE_STICKY, false).join()
        addNotes("Buy milk")

        // single fails unless exactly one notification is active after adding one note.
        val posted = notificationManager.activeNotifications.single()
        assertEquals("Buy milk", posted.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(posted.notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val stored = dao.allActiveNotes().single()
        // The stored notificationId is the posted id, and tap uses that same id as the broadcast
        // request code.
        assertEquals("Buy milk" to posted.id, stored.note to stored.notificationId)
    }

    @Test
    fun tickCompletesTheNoteAndAsksForARatingOnTheThird() = runBlocking {
        addNotes("a", "b", "c")
        val notes = dao.allActiveNotes().reversed()
        notes.forEachIndexed { index, note ->
            assertEquals(false, shown(ratingId))
            tap("note_check_box_action", note.notificationId)
            // A tick must store noteStatus 1, while close stores 2.
            waitUntil { !shown(note.notificationId) && dao.findNoteByKey(note.key)?.noteStatus == 1 }
        }
        assertTrue(shown(ratingId))
    }

    @Test
    fun closeMarksTheNoteClosed() = runBlocking {
        addNotes("call mum")
        val note = dao.allActiveNotes().single()
        tap("note_close_action", note.notificationId)
        waitUntil { !shown(note.notificationId) && dao.findNoteByKey(note.key)?.noteStatus == 2 }
    }

    @Test
    fun ratingNotificationTapStoresTheRating() = runBlocking {
        (1L..3L).forEach { dao.insertNote(NotesItemModel(key = it, note = "n$it", noteStatus = 1)) }
        showRatingNotification(3L, 0)
        // The rating notification's content intent must be an activity intent. Its saved intent
        // then starts NotificationActionActivity in place of a real tap.
        val tap = shadowOf(notificationManager.activeNotifications.single { it.id == ratingId }.notification.contentIntent)
        assertTrue(tap.isActivityIntent)

        Robolectric.buildActivity(NotificationActionActivity::class.java, tap.savedIntent).setup()
        // Both the notification's removal and the stored rating flag must hold.
        waitUntil { !shown(ratingId) && SwitchStatusValues.getRatingGivenStatus() }
        // and the rating page opens (TransparentActivityTest follows it to the store listing)
        waitUntil { shadowOf(appCtx as Application).peekNextStartedActivity()?.component?.className == TransparentActivity::class.java.name }
    }
}
