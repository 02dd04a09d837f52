package app.notification.listener

import android.service.notification.StatusBarNotification
import app.notification.NotificationHelper
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import splitties.init.appCtx
import timber.log.Timber

public class NotificationNoteSync(private val notification: StatusBarNotification?) {

    public suspend fun restoreNoteNotification() {
        // If notification is null or was not posted by this app
        if (notification == null || notification.packageName != appCtx.packageName) return
        // With sticky off, the note notification is not re-shown.
        if (!SwitchStatusValues.getNotificationNoteStickyStatus()) return

        val notes = AppDatabase.getInstance().notesDao().allPresentNotes()
        notes.forEach {
            Timber.d("note==>>$it")
        }

        // If no active note (note_status 0) has this notification id, nothing is shown: a note
        // ticked or closed from its notification stays removed.
        val note = AppDatabase.getInstance().notesDao()
            .getNoteByNotificationId(notification.id)

        Timber.d("notificationId==>>${notification.id}")
        Timber.d("note==>>$note")

        if (note != null && note.noteStatus == 0) {
            // Id is note.hashCode() + key.hashCode() in Int arithmetic, which wraps on overflow;
            // e.g. note "a" (97) and key 5 (5) give 102. It need not equal notification.id.
            showNoteNotification(note.note, note.key, note.note.hashCode() + note.key.hashCode())
        }
    }

    private suspend fun showNoteNotification(note: String, key: Long, notificationId: Int) {
        NotificationHelper.showNoteNotification(note, key, notificationId)
    }

}
