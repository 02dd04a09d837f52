/*
 * Wraps PremiumPageState's introAppFeatureList as a property reference object. featuresListOf
 * reads the current Async result held in a Compose State, which may still be loading or may hold a
 * failure rather than a list.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import com.selritro.notinx.features.premiumPage.PremiumPageState
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object FeaturesListProperty : PropertyReference1Impl(
    PremiumPageState::class.java,
    "introAppFeatureList",
    "getIntroAppFeatureList()Lcom/airbnb/mvrx/Async;",
    0
) {
    /**
     * Any receiver that is not a PremiumPageState makes this unchecked cast throw
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as PremiumPageState).introAppFeatureList


}


/**
 * Current value of the collected feature list.
 */
internal fun featuresListOf(featuresList:  State<Async<List<AppFeaturePremiumPageItemModel>>>): Async<List<AppFeaturePremiumPageItemModel>> = featuresList.value
