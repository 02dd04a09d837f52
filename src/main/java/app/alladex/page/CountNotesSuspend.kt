package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import kotlinx.coroutines.flow.combine

/**
 * Counts all notes and the notes with note_status 0, 1 and 2, and hands the combined counts to the page collector.
 */
suspend fun AllaDexPageViewModel.countNotes() {
    // all notes
    val allCount = notesStore?.getTotalNotesCount()

    // note_status = 0
    val activeCount = notesStore?.getActiveNotesCount()

    // note_status = 1
    val completedCount = notesStore?.getCompleteNotesCount()

    // note_status = 2
    val incompleteCount = notesStore?.getInCompleteNotesCount()

    // Each !! throws when notesStore is null. combine emits only after all four flows have
    // emitted, in the order all, active, completed, incomplete.
    combine(allCount!!, activeCount!!, completedCount!!, incompleteCount!!) { all, active, completed, incomplete ->
        listOf(all, active, completed, incomplete)
    }.collect(AllaDexPageStateSink(this, 0))
}
