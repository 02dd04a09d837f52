/*
 * Fills PermissionPageState from BlockNotificationPageRepository. Init starts two independent IO
 * coroutines in viewModelScope, one for permission items and one for blocked notifications. Each
 * writes only its own field through setState, so the two results can arrive in either order and
 * neither waits for the other.
 */
package com.selritro.notinx.features.permissionPage

import blocking.BlockNotificationPageRepository
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionPageState

class PermissionRequiredPageViewModel(
    initialState: PermissionPageState,
    val blockNotificationPageRepository: BlockNotificationPageRepository
) : MavericksViewModel<PermissionPageState>(initialState) {
    init {
        observePermissions()
        observeBlockedNotifications()
    }

    /**
     * Reads the repository once per call, so calling it again reloads and replaces
     * permissionItems.
     */
    fun observePermissions() {
        viewModelScope.launch(Dispatchers.IO) {
            val permissionItems = blockNotificationPageRepository.getPermissionItems()
            setState { copy(permissionItems = permissionItems) }
        }
    }

    fun observeBlockedNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            val blockedNotifications = blockNotificationPageRepository.getBlockedNotifications()
            setState { copy(blockedNotifications = blockedNotifications) }
        }
    }

    companion object : MavericksViewModelFactory<PermissionRequiredPageViewModel, PermissionPageState> {

        /**
         * Null lets Mavericks build the initial state itself.
         */
        override fun initialState(
            viewModelContext: ViewModelContext
        ): PermissionPageState? =
            null

        override fun create(
            viewModelContext: ViewModelContext,
            state: PermissionPageState
        ): PermissionRequiredPageViewModel {
            // Each view model gets its own new repository instance.
            return PermissionRequiredPageViewModel(
                initialState = state,
                blockNotificationPageRepository = BlockNotificationPageRepository()
            )
        }

    }
}
