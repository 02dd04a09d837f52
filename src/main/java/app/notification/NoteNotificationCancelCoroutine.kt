package app.notification

import android.app.NotificationManager
import android.content.Context
import app.AppContextHolder
import app.logging.LoggerHolder

internal suspend fun cancelNoteNotification(
    timeInMillis: Long,
    notificationIdToCancel: Int
) {
    LoggerHolder.instance.log()

    // Counts a cancel click for this timestamp, and is skipped when notesDatabase() returns null.
    AppContextHolder.component().notesDatabase()?.incrementStickyNoteCancelClickCount(timeInMillis)

    // Runs even when the count was skipped, and lookup or cancel failures are swallowed.
    runCatching {
        val context = AppContextHolder.context()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationIdToCancel)
    }
}
