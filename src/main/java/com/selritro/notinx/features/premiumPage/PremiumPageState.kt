/*
 * Premium page screen state for Mavericks, holding async loads of an annual package, two feature
 * lists and display plans, plus a loader flag.
 */
package com.selritro.notinx.features.premiumPage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel

/**
 * Each Async field starts as Uninitialized, so readers must handle the not-yet-loaded case.
 * Changes are made by copying this data class.
 */
data class PremiumPageState(
    val annualProductPackage: Async<Package> = Uninitialized,
    val appFeatureList: Async<List<AppFeaturePremiumPageItemModel>> = Uninitialized,
    val introAppFeatureList: Async<List<AppFeaturePremiumPageItemModel>> = Uninitialized,
    val showLoader: Boolean = false,
    val displayPlans:  Async<List<PremiumPlanDataModel>> = Uninitialized,
) : MavericksState
