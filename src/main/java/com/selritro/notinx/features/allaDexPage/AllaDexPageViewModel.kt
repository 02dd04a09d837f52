package com.selritro.notinx.features.allaDexPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notes.NotesStore
import app.alladex.page.ClearCacheSuspend
import app.alladex.page.CountNotesSuspend
import app.alladex.page.LoadNotesSuspend
import app.alladex.page.AllaDexPageState
import app.alladex.page.ObserveActiveNotesSuspend
import app.alladex.page.ObserveStickyStatusSuspend
import app.notes.settings.NoteSettingsItems
import switchstatus.PremiumSource

/**
 * Dependencies come from the companion factory; both database handles are nullable.
 */
class AllaDexPageViewModel(
    initialState: AllaDexPageState,
    private val allaDexPageRepository: NoteSettingsItems,
    private val switchStatusDb: PremiumSource?,
    private val notesDb: NotesStore?
) : MavericksViewModel<AllaDexPageState>(initialState) {

    init {
        // Each background job runs on the IO dispatcher
        viewModelScope.launch(Dispatchers.IO, block = ClearCacheSuspend(2, null))
        // These are separate coroutines in viewModelScope, so they run concurrently with no set
        // order between them and are cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = LoadNotesSuspend(this, null))
        viewModelScope.launch(Dispatchers.IO, block = ObserveStickyStatusSuspend(this, null))
        viewModelScope.launch(Dispatchers.IO, block = ObserveActiveNotesSuspend(this, null))
        viewModelScope.launch(Dispatchers.IO, block = CountNotesSuspend(this, null))
    }

    /**
     * Mavericks uses this factory to build the view model, because the constructor needs more than
     * the state.
     */
    companion object : MavericksViewModelFactory<AllaDexPageViewModel, AllaDexPageState> {

        /**
         * Each call builds a new NoteSettingsItems and fetches both handles from the app database.
         */
        override fun create(viewModelContext: ViewModelContext, state: AllaDexPageState): AllaDexPageViewModel {
            return AllaDexPageViewModel(
                state,
                NoteSettingsItems(),
                AppContextHolder.appDatabase().switchStatusDb(),
                AppContextHolder.appDatabase().notesDb()
            )
        }
    }

}
