package com.selritro.notinx.features.mainActivityPage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

/**
 * Mavericks state of the main activity: the stored switches, the plans from billing (whose load is
 * isInitDataLoading), the connectivity and which premium page is shown.
 */
data class MainActivityState(
    val isInitDataLoading: Async<List<PremiumPlanDataModel>> = Uninitialized,
    val isTermsApprove: Boolean = false,
    val isRatingGiven: Boolean = false,
    val isPremiumActive: Boolean = false,
    val isIntroPremiumPageActionDone: Boolean = false,
    val premiumPlanDataList: List<PremiumPlanDataModel> = emptyList(),
    val activePlanName: String = "",
    val isInternetOn: Boolean = false,
    val isShowPremiumPage: Boolean = false,
    val premiumFeatureIdentifiers: PremiumFeatureIdentifiers = PremiumFeatureIdentifiers.NOTE_STICKY,
) : MavericksState
