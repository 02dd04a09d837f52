package app.notification.listener

import android.service.notification.StatusBarNotification
import app.core.AppContextHolder
import app.logging.LoggerHolder
import app.notes.NotesDataSource
import app.notification.NotificationHelper
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository

public class NotificationNoteSync(private val notification: StatusBarNotification?) {

    public suspend fun runStep() {
        // If notification is null or was not posted by this app
        if (notification == null || notification.packageName != AppContextHolder.appContext().packageName) return
        // With sticky off, the note notification is not re-shown.
        if (!PremiumStatusRepository.isEnabled(PremiumFeature.NOTIFICATION_NOTE_MAKE_STICKY)) return

        val realmNotes = NotesDataSource.loadAllNotes()
        realmNotes.forEach {
            it.toString()
            LoggerHolder.log()
        }

        val notificationNoteId = notification.id
        // If notesDao() returns null, no note is found and nothing is shown.
        val realmNote = AppContextHolder.database().notesDao()
            ?.getNoteByNotificationId(notificationNoteId)

        notification.id
        LoggerHolder.log()
        realmNote.toString()
        LoggerHolder.log()

        if (realmNote != null) {
            // Id is note.hashCode() + key.hashCode() in Int arithmetic, which wraps on overflow;
            // e.g. note "a" (97) and key 5 (5) give 102. It need not equal notification.id.
            showNoteNotification(realmNote.note, realmNote.key, realmNote.note.hashCode() + realmNote.key.hashCode())
        }
    }

    private suspend fun showNoteNotification(note: String, key: Long, notificationId: Int) {
        NotificationHelper.showNoteNotification(note, key, notificationId)
    }

}
