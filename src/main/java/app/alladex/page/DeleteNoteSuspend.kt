/*
 * Deletes the note stored under key; does nothing when notesStore is null.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel

suspend fun AllaDexPageViewModel.deleteNote(key: Long) {
    notesStore?.deleteSingleNote(key)
}
