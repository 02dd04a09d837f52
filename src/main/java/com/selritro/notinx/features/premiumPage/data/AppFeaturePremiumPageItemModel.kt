/*
 * Holds one feature card on the premium page: its title and message, a card colour and an icon as
 * Int values, and the feature identifier it stands for.
 */
package com.selritro.notinx.features.premiumPage.data

import androidx.annotation.Keep
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

@Keep
data class AppFeaturePremiumPageItemModel(
    val title: String = "",
    val message: String = "",
    val cardBgGradientColor: Int = 2131099784,
    val identifiers: PremiumFeatureIdentifiers = PremiumFeatureIdentifiers.NOTE_STICKY,
    val featureIcon: Int
)
