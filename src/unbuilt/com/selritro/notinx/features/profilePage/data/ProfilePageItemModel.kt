package com.selritro.notinx.features.profilePage.data

import profile.ProfileIdentifier
import premium.PremiumFeature

import androidx.annotation.Keep

/**
 * premiumFeatureIdentifiers defaults to NOTE_STICKY rather than null, so items without a premium
 * feature must pass null explicitly.
 */
@Keep
data class ProfilePageItemModel(
    val title: String = "",
    val message: String = "",
    val featureIcon: Int = 0,
    val isShow: Boolean = true,
    val identifier: ProfileIdentifier = ProfileIdentifier.SECTION_PROFILE,
    val hasDetails: Boolean = false,
    val loginEmail: String = "",
    val valueStoreKeyFirst:String = "",
    val requestStoreKeyFirst:String = "",
    val premiumFeatureIdentifiers: PremiumFeature? = PremiumFeature.NOTE_STICKY,
    val numberValue:Long = 0
)
