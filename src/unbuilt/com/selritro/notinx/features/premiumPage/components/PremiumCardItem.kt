/*
 * Places the premium card in a lazy list behind a 16-unit horizontal inset. A PremiumCardItem is
 * built from the selected plan state, both view models, a connectivity flag and three State
 * delegates; invoke, called with the item scope, unwraps the delegates through featuresListOf,
 * displayPlansOf and premiumFeatureIdentifiersOf and hands them, with the rest, to PremiumCard
 * inside a Box aligned top-start.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

/**
 * Wraps the premium card as one lazy list item. The delegates are held as State so their values
 * are read during composition rather than when this object is built.
 */
internal class PremiumCardItem(
    private val selectedPlan: MutableState<PremiumPlanDataModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val premiumPageViewModel: PremiumPageViewModel,
    private val isInternetOn: Boolean,
    private val featuresListDelegate: State<Async<List<AppFeaturePremiumPageItemModel>>>,
    private val displayPlansDelegate: State<List<PremiumPlanDataModel>>,
    private val premiumFeatureIdentifiersDelegate: State<PremiumFeatureIdentifiers>
) {
    /**
     * isInternetOn is a plain Boolean fixed when this object is built, so unlike the delegates a
     * connectivity change reaches PremiumCard only through a new PremiumCardItem. selectedPlan is
     * passed as the MutableState itself rather than its current value, so PremiumCard reads it on
     * its own and any value it writes there is seen by every holder of that state.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Only the horizontal inset applies; the vertical padding is zero.
        Box(
            Modifier.padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(0).dp
            ),
            Alignment.TopStart
        ) {
            // Reading each State here makes this item recompose when plans, features or
            // identifiers change. invoke() unwraps the Async, so PremiumCard gets null instead of
            // a list while no value is present.
            PremiumCard(
                featureList = featuresListOf(featuresListDelegate).invoke(),
                displayPlans = displayPlansOf(displayPlansDelegate),
                selectedPlan = selectedPlan,
                mainActivityViewModel = mainActivityViewModel,
                premiumPageViewModel = premiumPageViewModel,
                premiumFeatureIdentifiers = premiumFeatureIdentifiersOf(
                    premiumFeatureIdentifiersDelegate
                ),
                isInternetOn = isInternetOn
            )
        }
    }
}
