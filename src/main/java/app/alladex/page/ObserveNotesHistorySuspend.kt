/*
 * Feeds the notes history flow into the page state through an AllaDexPageStateSink in mode 1,
 * which rebuilds the display rows on each emission.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel

suspend fun AllaDexPageViewModel.observeNotesHistory() {
    notesStore?.let { db ->
        // not deleted notes with note_status 1 or 2, newest key first
        // Suspends while the flow runs; returns at once when notesStore is null.
        db.getCompleteIncompleteNotes().collect(AllaDexPageStateSink(this, 1))
    }
}
