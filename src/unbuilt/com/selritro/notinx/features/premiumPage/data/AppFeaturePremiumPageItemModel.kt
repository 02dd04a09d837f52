package com.selritro.notinx.features.premiumPage.data

import androidx.annotation.Keep
import premiumfeatures.PremiumFeature

/**
 * featureIcon has no default, so unlike the other fields it must always be given.
 */
@Keep
data class AppFeaturePremiumPageItemModel(
    val title: String = "",
    val message: String = "",
    val cardBgGradientColor: Int = 2131099784,
    val identifiers: PremiumFeature = PremiumFeature.NOTE_STICKY,
    val featureIcon: Int
)
