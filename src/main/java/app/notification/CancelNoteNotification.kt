/*
 * Handles dismissal of a note notification: the note is closed in the database, then its
 * notification is removed.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import com.selritro.notinx.database.core.AppDatabase
import splitties.init.appCtx
import timber.log.Timber

/**
 * timeInMillis is the note's key; the database write is not caught, so a failing write throws
 * before the cancel.
 */
internal suspend fun cancelNoteNotification(
    timeInMillis: Long,
    notificationIdToCancel: Int
) {
    Timber.d("cancelNoteNotification=>>")

    // Marks the note with this key closed (note_status 2).
    AppDatabase.getInstance().notesDao().markNoteAsIncomplete(timeInMillis)

    // Lookup or cancel failures are swallowed.
    runCatching {
        val notificationManager =
            appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationIdToCancel)
    }
}
