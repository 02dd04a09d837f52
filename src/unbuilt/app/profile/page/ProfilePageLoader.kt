/*
 * Makes a stored ProfilePageViewModel callable. Invoking this object suspends while the static
 * loadProfilePage runs on it.
 */
package app.profile.page

import com.selritro.notinx.features.profilePage.ProfilePageViewModel

class ProfilePageLoader (private val viewModel: ProfilePageViewModel) {
    /**
     * Runs the shared loader against the view model given at construction.
     */
    operator suspend fun invoke(){
        ProfilePageViewModel.loadProfilePage(viewModel)
    }
}
