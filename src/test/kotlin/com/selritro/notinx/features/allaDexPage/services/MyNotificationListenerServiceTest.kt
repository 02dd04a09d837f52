/*
 * Calls MyNotificationListenerService's callbacks directly on an instance that was never created,
 * and checks what the app then shows. posted builds the StatusBarNotification through the
 * service's shadow. finishJobs joins the child jobs of the service scope, so the launched work has
 * finished before asserting. The switch that turns on each behaviour is stored first with value 1.
 */
package com.selritro.notinx.features.allaDexPage.services

import android.app.Notification
import android.app.NotificationManager
import com.selritro.notinx.AppTest
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx

class MyNotificationListenerServiceTest : AppTest() {
    // Not created: onCreate's idle wait would stay among the scope's jobs that the tests join.
    private val service = Robolectric.buildService(MyNotificationListenerService::class.java).get()
    /**
     * Notifications the app itself has posted, read fresh through the getter each time.
     */
    private val shown get() = appCtx.getSystemService(NotificationManager::class.java)!!.activeNotifications

    private fun switchOn(identifier: SwitchIdentifier) = runBlocking {
        AppDatabase.getInstance().switchStatusDao().insertSwitchStatusItem(SwitchStatusItemModel(identifier.value, 1))
    }

    /** The StatusBarNotification the system hands the listener for (packageName, id). */
    private fun posted(packageName: String, id: Int) = shadowOf(service).addActiveNotification(packageName, id, Notification())
        .let { key -> service.activeNotifications.single { it.key == key } }

    /**
     * Joins the child jobs present at this moment, one by one, so the callbacks must already have
     * launched their work.
     */
    private fun finishJobs() = runBlocking { service.scope.coroutineContext.job.children.forEach { it.join() } }

    @Test
    fun removedStickyNoteIsPostedAgainButNotATickedOne() = runBlocking {
        switchOn(SwitchIdentifier.NOTIFICATION_NOTE_MAKE_STICKY)
        val dao = AppDatabase.getInstance().notesDao()
        dao.insertNote(NotesItemModel(key = 1L, note = "active", notificationId = 11))
        dao.insertNote(NotesItemModel(key = 2L, note = "ticked", noteStatus = 1, notificationId = 22))

        // Ids 11 and 22 equal the notes' notificationId values, so each removal refers to one
        // stored note. Only the active one comes back.
        service.onNotificationRemoved(posted(appCtx.packageName, 11))
        service.onNotificationRemoved(posted(appCtx.packageName, 22))
        finishJobs()
        // The reposted note is identified by its text extra.
        assertEquals(listOf("active"), shown.map { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }

    @Test
    fun blockedAppNotificationIsCancelledAndCounted() = runBlocking {
        switchOn(SwitchIdentifier.BLOCK_OTHER_APP_NOTIFICATION)
        // A notification from another package, posted while blocking is on.
        service.onNotificationPosted(posted("com.other.app", 5))
        finishJobs()

        // The blocked notification is no longer among the service's active notifications.
        assertEquals(0, service.activeNotifications.size)
        // The block counter reads 1 after this single block.
        assertEquals(1L, SwitchStatusValues.getFeatureCount(SwitchIdentifier.TOTAL_BLOCK_NOTIFICATIONS))
        // The only notification the app shows afterwards is the one with this fixed id.
        assertEquals(listOf(-1186055190), shown.map { it.id })
    }
}
