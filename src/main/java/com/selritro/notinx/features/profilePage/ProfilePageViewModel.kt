package com.selritro.notinx.features.profilePage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

import com.selritro.notinx.features.profilePage.repository.ProfilePageRepository

import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusDao

import com.selritro.notinx.database.core.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfilePageViewModel(
    initialState: ProfilePageState,
    private val profilePageRepository: ProfilePageRepository,
    private val switchStatusDb: SwitchStatusDao
) : MavericksViewModel<ProfilePageState>(initialState) {

    init {
        viewModelScope.launch(Dispatchers.IO) { fetchProfileItems() }
        // collect suspends for as long as the scope lives, so it needs its own coroutine to avoid
        // blocking the first load. Each emission of the premium switch reloads the items.
        viewModelScope.launch(Dispatchers.IO) {
            switchStatusDb.getStatus(SwitchIdentifier.IS_PREMIUM_ACTIVE.value).collect { fetchProfileItems() }
        }
    }

    suspend fun fetchProfileItems() {
        // Failures while loading are swallowed; the state is left unchanged.
        runCatching {
            val list = profilePageRepository.profilePageItemList()
            setState { copy(profilePageItemList = list) }
        }
    }

    companion object : MavericksViewModelFactory<ProfilePageViewModel, ProfilePageState> {

        override fun create(viewModelContext: ViewModelContext, state: ProfilePageState): ProfilePageViewModel {
            // Each view model gets its own repository, while the switch-status store comes from
            // the shared app database.
            return ProfilePageViewModel(state, ProfilePageRepository(), AppDatabase.getInstance().switchStatusDao())
        }

        override fun initialState(viewModelContext: ViewModelContext): ProfilePageState? {
            return null
        }
    }

}
