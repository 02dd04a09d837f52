package com.selritro.notinx.features.profilePage

import ui.StateViewModel
import ui.ViewModelContext
import ui.ViewModelFactory

import repository.ProfilePageRepository

import database.SwitchStatusDb

import app.profile.page.ProfilePageState

import storage.appDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfilePageViewModel(
    initialState: ProfilePageState,
    private val profilePageRepository: ProfilePageRepository,
    private val switchStatusDb: SwitchStatusDb
) : StateViewModel<ProfilePageState>(initialState) {

    init {
        viewModelScope.launch(Dispatchers.IO) { fetchProfileItems() }
        // collect suspends for as long as the scope lives, so it needs its own coroutine to avoid
        // blocking the first load. Each switch-status emission reloads the items.
        viewModelScope.launch(Dispatchers.IO) {
            switchStatusDb.getAllSwitchStatus().collect { fetchProfileItems() }
        }
    }

    suspend fun fetchProfileItems() {
        // Failures while loading are swallowed; the state is left unchanged.
        runCatching {
            val list = profilePageRepository.getProfilePageData()
            stateStore.setState { copy(profileItems = list) }
        }
    }

    companion object : ViewModelFactory<ProfilePageViewModel, ProfilePageState> {

        override fun create(viewModelContext: ViewModelContext, state: ProfilePageState): ProfilePageViewModel {
            // Each view model gets its own repository, while the switch-status store comes from
            // the shared app database.
            val profilePageRepository = ProfilePageRepository()
            val switchStatusDb = appDatabase().switchStatusDb()
            return ProfilePageViewModel(state,profilePageRepository,switchStatusDb)
        }

        override fun initialState(viewModelContext: ViewModelContext): ProfilePageState? {
            return null
        }
    }

}
