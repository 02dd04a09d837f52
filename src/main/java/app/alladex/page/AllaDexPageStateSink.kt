/*
 * Applies what the AllaDex page's flows emit to AllaDexPageViewModel's state. Each observer
 * collects into a sink of its own mode, and each emission is one setPageState copy that replaces
 * only that mode's fields. History notes first become display rows through toDisplayNotesHistory.
 */
package app.alladex.page

import com.airbnb.mvrx.Success
import com.selritro.notinx.R
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import splitties.init.appCtx

/**
 * Puts what the page's flows emit into the page state. mode 0: the counts of all, active, completed
 * and incomplete notes; mode 1: the completed and closed notes (history); mode 2: the sticky,
 * deathless and keep-add-note-page switches, in the order of NotificationNoteSettingPageItemIdentifiers.
 */
class AllaDexPageStateSink(private val viewModel: AllaDexPageViewModel, private val mode: Int) : FlowCollector<List<Any?>> {

    override suspend fun emit(value: List<Any?>) {
        // Other modes leave the state untouched.
        when (mode) {
            0 -> viewModel.setPageState {
                // Positions 0 to 3 are read; a null count shows as "0", and a list shorter than
                // four throws.
                copy(
                    totalNotes = Pair("${value[0] ?: 0}", appCtx.getString(R.string.total_notes)),
                    totalActiveNotes = Pair("${value[1] ?: 0}", appCtx.getString(R.string.active_notes)),
                    totalCompletedNotes = Pair("${value[2] ?: 0}", appCtx.getString(R.string.completed_notes)),
                    totalIncompleteNotes = Pair("${value[3] ?: 0}", appCtx.getString(R.string.incomplete_notes)),
                )
            }
            1 -> {
                // Entries that are not NotesItemModel, nulls included, are dropped; the emitted
                // order is kept.
                val history = value.filterIsInstance<NotesItemModel>().toDisplayNotesHistory()
                viewModel.setPageState { copy(notesHistory = Success(history)) }
            }
            2 -> viewModel.setPageState {
                // Only a Boolean true turns a switch on; an identifier whose ordinal is past the
                // list's end throws.
                copy(settingPageItemList = settingPageItemList.map { it.copy(switchStatus = value[it.identifier.ordinal] == true) })
            }
        }
    }
}

/**
 * Notes come newest first; each day (of the note's key, the time it was added) shows its date and
 * note count on its first note only. displayTimeMillis is the start of that day, shared by its notes.
 */
private fun List<NotesItemModel>.toDisplayNotesHistory(): List<DisplayNotesHistoryItemModel> {
    // Day starts use the default time zone.
    val dayOf = { note: NotesItemModel -> DateTime(note.key).withTimeAtStartOfDay() }
    val notesInDay = groupingBy { dayOf(it).millis }.eachCount()
    // The date shows when the previous note falls on another day; e.g. notes from days 5, 5 and 4
    // show dates on the first and third.
    return mapIndexed { index, note ->
        val day = dayOf(note)
        // noteStatus 1 reads as completed and any other value as incomplete; 999 in the day text
        // becomes that day's count.
        DisplayNotesHistoryItemModel(
            key = note.key,
            displayTimeMillis = day.millis,
            displayDay = day.toString("dd"),
            displayMonth = day.toString("MMM"),
            displayYear = day.toString("yyyy"),
            note = note.note,
            status = appCtx.getString(if (note.noteStatus == 1) R.string.completed_notes else R.string.incomplete_notes),
            itemModel = note,
            totalNotesCountInDay = appCtx.getString(R.string.notes_in_day).replace("999", "${notesInDay[day.millis]}"),
            isDateVisible = index == 0 || dayOf(this[index - 1]) != day,
        )
    }
}
