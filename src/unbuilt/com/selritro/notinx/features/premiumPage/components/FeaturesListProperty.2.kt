package com.selritro.notinx.features.premiumPage.components

import com.airbnb.mvrx.Async
import com.selritro.notinx.features.premiumPage.PremiumPageState
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel

import kotlin.reflect.KProperty1

/**
 * Delegates to introAppFeatureList; the list stays wrapped in Async, keeping load state visible.
 */
private object FeaturesListProperty :
    KProperty1<PremiumPageState, Async<List<AppFeaturePremiumPageItemModel>>> by PremiumPageState::introAppFeatureList
