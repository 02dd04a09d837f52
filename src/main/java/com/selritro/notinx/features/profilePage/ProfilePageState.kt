/*
 * Holds the profile screen's Mavericks state: the items to display, empty until set.
 */
package com.selritro.notinx.features.profilePage

import com.airbnb.mvrx.MavericksState
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel

data class ProfilePageState(
    val profilePageItemList: List<ProfilePageItemModel> = emptyList()
) : MavericksState
