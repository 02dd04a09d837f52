/*
 * Wraps MainActivityState's premiumFeatureIdentifiers as a property reference object that names
 * the property and its getter signature. premiumFeatureIdentifiersOf reads the value currently
 * held in a Compose State.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.runtime.State
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import kotlin.jvm.internal.PropertyReference1Impl

internal object PremiumFeatureIdentifiersProperty : PropertyReference1Impl(
    MainActivityState::class.java,
    "premiumFeatureIdentifiers",
    "getPremiumFeatureIdentifiers()Lcom/selritro/notinx/features/premiumPage/identifiers/PremiumFeatureIdentifiers;",
    0
) {
    /**
     * The receiver is cast without a check, so passing null or any other type throws instead of
     * returning null.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as MainActivityState).premiumFeatureIdentifiers


}


/**
 * Current value of the collected premium feature identifiers.
 */
internal fun premiumFeatureIdentifiersOf(premiumFeatureIdentifiers: State<PremiumFeatureIdentifiers>): PremiumFeatureIdentifiers = premiumFeatureIdentifiers.value
