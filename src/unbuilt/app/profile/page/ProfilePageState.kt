/*
 * Holds the profile page's item list, empty by default, as a ProfileStateBase.
 */
package app.profile.page

import app.ui.ProfileStateBase
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel

data class ProfilePageState(
    val profilePageItemList : List<ProfilePageItemModel> = emptyList(),
): ProfileStateBase
