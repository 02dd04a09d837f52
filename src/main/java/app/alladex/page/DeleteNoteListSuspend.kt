/*
 * Asks the view model's notesStore to delete the notes with the given keys, suspending until the
 * store returns.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel

suspend fun AllaDexPageViewModel.deleteNoteList(
    updateList: ArrayList<Long>
) {
    // Does nothing when notesStore is null; keys are passed through unchanged.
    notesStore?.deleteAllPresentNotes(updateList)
}
