package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.database.allaDex.NotesItemModel
import app.notification.NotificationHelper
import org.joda.time.DateTime

/**
 * Shows the note's notification, then stores the note keyed by the current time.
 */
suspend fun AllaDexPageViewModel.insertNote(note: String) {
    val key = DateTime().millis
    // note hash plus the hash of the key
    val notificationId = note.hashCode() + key.hashCode()

    // The notification is shown before storing, even when notesStore is null, so a notification
    // can exist without a stored note.
    NotificationHelper.showNoteNotification(note, key, notificationId)

    notesStore?.let { notesStore ->
        notesStore.insertNote(NotesItemModel(
            note = note,
            key = key,
            notificationId = notificationId
        ))
    }
}
