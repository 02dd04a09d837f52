package com.selritro.notinx.features.premiumPage.components

import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel

import kotlin.reflect.KProperty1

/**
 * Delegates to the premiumPlanDataList reference, returning a MainActivityState's plans.
 */
private object DisplayPlansProperty :
    KProperty1<MainActivityState, List<PremiumPlanDataModel>> by MainActivityState::premiumPlanDataList
