/*
 * Describes one row of the profile page, and every field has a default so a caller sets only what
 * its row needs. A row that omits identifier gets SECTION_PROFILE, and one that omits
 * premiumFeatureIdentifiers gets NOTE_STICKY, unless null is passed explicitly.
 */
package com.selritro.notinx.features.profilePage.data

import com.selritro.notinx.features.profilePage.identifiers.ProfilePageIdentifiers
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

import androidx.annotation.Keep

@Keep
data class ProfilePageItemModel(
    val title: String = "",
    val message: String = "",
    val featureIcon: Int = 0,
    val isShow: Boolean = true,
    val identifier: ProfilePageIdentifiers = ProfilePageIdentifiers.SECTION_PROFILE,
    val hasDetails: Boolean = false,
    val loginEmail: String = "",
    val valueStoreKeyFirst:String = "",
    val requestStoreKeyFirst:String = "",
    val premiumFeatureIdentifiers: PremiumFeatureIdentifiers? = PremiumFeatureIdentifiers.NOTE_STICKY,
    val numberValue:Long = 0
)
