/*
 * Wraps MainActivityState's premiumPlanDataList as a property reference object whose get casts the
 * receiver and reads that list; displayPlansOf unwraps the list held in a Compose State.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.runtime.State
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object DisplayPlansProperty : PropertyReference1Impl(
    MainActivityState::class.java,
    "premiumPlanDataList",
    "getPremiumPlanDataList()Ljava/util/List;",
    0
) {
    /**
     * The cast is unchecked, so any receiver other than a MainActivityState throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as MainActivityState).premiumPlanDataList


}



/**
 * Current value of the collected display plans.
 */
internal fun displayPlansOf(displayPlans: State<List<PremiumPlanDataModel>>): List<PremiumPlanDataModel> = displayPlans.value
