/*
 * Sends a boot broadcast and checks three effects together: the history service is started with
 * the start action, there is one AppDataChecker unique work, and the stored active note is posted
 * as a notification. The deathless-note switch row with value 1 is stored before the broadcast.
 * That is the state in which the active note is expected to be reposted.
 */
package com.selritro.notinx.commons.utils.broadcastReceivers

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.selritro.notinx.AppTest
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import com.selritro.notinx.features.allaDexPage.services.NotesHistoryService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx

class AppSystemActionReceiverAllTimeTest : AppTest() {
    @Test
    fun bootSchedulesTheWorkerRepostsActiveNotesAndStartsTheHistoryService() {
        // The flag is static, so it survives the per-test app reset unless cleared here.
        NotesHistoryService.ServiceAction.IS_RUNNING = false // a static flag an earlier test's service may have left set
        runBlocking {
            AppDatabase.getInstance().notesDao().insertNote(NotesItemModel(key = 7L, note = "water plants"))
            AppDatabase.getInstance().switchStatusDao()
                .insertSwitchStatusItem(SwitchStatusItemModel(SwitchIdentifier.NOTIFICATION_NOTE_MAKE_DEATHLESS.value, 1))
        }
        // The boot broadcast's results appear asynchronously, so the loop below idles the main
        // looper until a started service shows up.
        appCtx.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val app = shadowOf(appCtx as android.app.Application)
        // Up to 600 rounds of 25 ms, about 15 s. firstNotNullOf throws NoSuchElementException if
        // no service has started by then.
        val started = (1..600).firstNotNullOf {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedService ?: run { Thread.sleep(25); null }
        }

        // Class name and action are compared as one pair, so a failure shows both.
        assertEquals(NotesHistoryService::class.java.name to "start", started.component!!.className to started.action)
        // Exactly one work info under the unique name.
        assertEquals(1, WorkManager.getInstance(appCtx).getWorkInfosForUniqueWork("AppDataChecker").get().size)
        val posted = appCtx.getSystemService(NotificationManager::class.java)!!.activeNotifications
        // The posted text is read from the notification's text extra. Only the stored active note
        // is expected.
        assertEquals(listOf("water plants"), posted.map { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }
}
