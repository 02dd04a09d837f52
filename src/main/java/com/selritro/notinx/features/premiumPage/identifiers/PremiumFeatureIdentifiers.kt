/*
 * Identifies each premium feature card with a fixed integer value from 0 to 3.
 */
package com.selritro.notinx.features.premiumPage.identifiers

enum class PremiumFeatureIdentifiers(val value: Int) {
    NOTE_STICKY(0),
    NOTE_DEATHLESS(1),
    NOTE_COPY(2),
    KEEP_ADD_NOTE_PAGE(3)
}
