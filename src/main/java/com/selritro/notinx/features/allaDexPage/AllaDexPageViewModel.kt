/*
 * Holds the Mavericks view model for the notes page, which starts five background jobs imported
 * from app.alladex.page as soon as it is built. Those jobs and the user actions write state back
 * through setPageState. Each user action (add a note, delete one or many, change a switch)
 * launches one coroutine on the IO dispatcher and returns its Job. The repository and the two DAO
 * handles are public properties, and the two DAOs may be null.
 */
package com.selritro.notinx.features.allaDexPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.selritro.notinx.database.allaDex.NotesDao
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusDao
import com.selritro.notinx.features.allaDexPage.repository.AllaDexPageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alladex.page.markSwipedNotesIncomplete
import app.alladex.page.countNotes
import app.alladex.page.deleteNote
import app.alladex.page.insertNote
import app.alladex.page.loadSettingPageItems
import app.alladex.page.observeNotesHistory
import app.alladex.page.observeSettingSwitches
import app.alladex.page.deleteNoteList
import app.alladex.page.saveSwitchStatus

/**
 * The two DAO parameters are nullable, so any code that reads switchStatusStore or notesStore has
 * to handle a missing handle.
 */
class AllaDexPageViewModel(
    initialState: AllaDexPageState,
    val allaDexRepository: AllaDexPageRepository,
    val switchStatusStore: SwitchStatusDao?,
    val notesStore: NotesDao?
) : MavericksViewModel<AllaDexPageState>(initialState) {

    /**
     * The five launches are separate coroutines, so starting markSwipedNotesIncomplete first does
     * not make it finish before the other jobs begin.
     */
    init {
        // Each background job runs on the IO dispatcher
        viewModelScope.launch(Dispatchers.IO) { markSwipedNotesIncomplete() }
        viewModelScope.launch(Dispatchers.IO) { loadSettingPageItems() }
        viewModelScope.launch(Dispatchers.IO) { observeSettingSwitches() }
        viewModelScope.launch(Dispatchers.IO) { observeNotesHistory() }
        viewModelScope.launch(Dispatchers.IO) { countNotes() }
    }

    /** The page's background jobs (app/alladex/page) set the state through this. */
    fun setPageState(reducer: AllaDexPageState.() -> AllaDexPageState) = setState(reducer)

    /**
     * The call returns right away with the Job. The insert is cancelled along with viewModelScope
     * when the view model is cleared.
     */
    fun addNote(note: String) = viewModelScope.launch(Dispatchers.IO) { insertNote(note) }

    fun deleteSingleNote(key: Long) = viewModelScope.launch(Dispatchers.IO) { deleteNote(key) }

    /**
     * ArrayList(keys) copies the keys, so later changes to the caller's list do not reach the
     * running job.
     */
    fun deleteNotes(keys: List<Long>) = viewModelScope.launch(Dispatchers.IO) { deleteNoteList(ArrayList(keys)) }

    /**
     * saveSwitchStatus takes the value first and the identifier second, which is the reverse of
     * this method's parameters.
     */
    fun updateSwitchStatus(switchIdentifier: SwitchIdentifier, currentValue: Boolean) =
        viewModelScope.launch(Dispatchers.IO) { saveSwitchStatus(currentValue, switchIdentifier) }

    /**
     * Mavericks calls this factory to build the view model from its initial state.
     */
    companion object : MavericksViewModelFactory<AllaDexPageViewModel, AllaDexPageState> {

        /**
         * Each call builds a new AllaDexPageRepository and fetches both handles from the app database.
         */
        override fun create(viewModelContext: ViewModelContext, state: AllaDexPageState): AllaDexPageViewModel {
            return AllaDexPageViewModel(
                state,
                AllaDexPageRepository(),
                AppDatabase.getInstance().switchStatusDao(),
                AppDatabase.getInstance().notesDao()
            )
        }
    }

}
