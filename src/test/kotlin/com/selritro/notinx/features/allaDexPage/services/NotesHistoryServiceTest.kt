/*
 * Starts NotesHistoryService with the start action and follows its foreground notification. The
 * notification must be ongoing, and its tap intent must open TransparentActivity set to the
 * history page. The test launches that intent and checks that the history title shows.
 */
package com.selritro.notinx.features.allaDexPage.services

import android.app.Notification
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.selritro.notinx.AppTest
import com.selritro.notinx.R
import com.selritro.notinx.features.transparentPage.TransparentActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import splitties.bundle.withExtras

class NotesHistoryServiceTest : AppTest() {
    /**
     * An empty rule: it finds the content of the activity that ActivityScenario launches below.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun historyNotificationOpensTheTransparentPageOnHistory() {
        val service = Robolectric.buildService(NotesHistoryService::class.java, Intent().setAction("start"))
            .create().startCommand(0, 1).get()
        // Up to 600 polls of 25 ms, because the foreground notification is set asynchronously.
        val notification: Notification = (1..600).firstNotNullOf {
            shadowOf(service).lastForegroundNotification ?: run { Thread.sleep(25); null }
        }
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // The shadow exposes the intent saved in the PendingIntent without sending it.
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(TransparentActivity::class.java.name, tap.savedIntent.component!!.className)
        // Reads mOpenFrom through the activity's ExtrasSpec, the same way the activity reads its
        // extras.
        assertEquals(TransparentPageOpenIdentifiers.NOTES_HISTORY, tap.savedIntent.withExtras(TransparentActivity.ExtrasSpec) { mOpenFrom })
        // use closes the scenario once the title check is done.
        ActivityScenario.launch<TransparentActivity>(tap.savedIntent).use {
            compose.onNodeWithText(service.getString(R.string.history)).assertExists()
        }
    }
}
