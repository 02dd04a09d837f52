/*
 * Builds the premium page's lazy list as a function object. Invoking it on a LazyListScope adds
 * items in a fixed order: actionBar, PremiumCardItem, runOnButton, an optional PlanBilledTagItem,
 * then featureTags. The constructor only stores its values, and nothing is emitted until invoke
 * runs.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

/**
 * All seven constructor values go through to PremiumCardItem. Only selectedPlan is also read here,
 * to decide whether the optional row is added.
 */
internal class FeaturePurchaseListLambda(
    private val selectedPlan: MutableState<PremiumPlanDataModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val premiumPageViewModel: PremiumPageViewModel,
    private val isInternetOn: Boolean,
    private val featuresListDelegate: State<Async<List<AppFeaturePremiumPageItemModel>>>,
    private val displayPlansDelegate: State<List<PremiumPlanDataModel>>,
    private val premiumFeatureIdentifiersDelegate: State<PremiumFeatureIdentifiers>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            actionBar()
        }
        lazyListScope.item {
            // PremiumCardItem is built and then called at once with the item's scope, so it
            // renders inside this list slot.
            PremiumCardItem(
                selectedPlan = selectedPlan,
                mainActivityViewModel = mainActivityViewModel,
                premiumPageViewModel = premiumPageViewModel,
                isInternetOn = isInternetOn,
                featuresListDelegate = featuresListDelegate,
                displayPlansDelegate = displayPlansDelegate,
                premiumFeatureIdentifiersDelegate = premiumFeatureIdentifiersDelegate
            )(this)
        }

        lazyListScope.item {
            runOnButton()
        }
        // The check reads selectedPlan.value when invoke runs, not when the class is built. A null
        // or empty planBilledTag gives four items instead of five, and PlanBilledTagItem only ever
        // sees a plan that has a tag.
        if (!selectedPlan.value.planBilledTag.isNullOrEmpty()) {
            lazyListScope.item {
                PlanBilledTagItem(
                    selectedPlan = selectedPlan
                )(this)
            }
        }
        lazyListScope.item {
            featureTags()
        }
    }
}
