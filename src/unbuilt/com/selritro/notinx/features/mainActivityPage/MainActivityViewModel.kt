package com.selritro.notinx.features.mainActivityPage

import A3.StateViewModel
import A3.StateViewModelFactory
import A3.ViewModelCreationContext
import G7.DependencyComponent
import com.selritro.notinx.commons.utils.broadcastReceivers.AppSystemActionReceiver
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import e6.PremiumFeature
import e6.PremiumSource
import h6.MainActivityState
import k7.CoroutineDispatchers
import k7.launch
import n7.distinctUntilChanged
import n7.map

internal class MainActivityViewModel(
    initialState: MainActivityState,
    switchStatusDb: PremiumSource?,
    val billingDataSource: BillingDataSource
) : StateViewModel<MainActivityState>(initialState) {

    companion object :
        StateViewModelFactory<MainActivityViewModel, MainActivityState>, DependencyComponent {
        override fun initialState(viewModelContext: ViewModelCreationContext): MainActivityState? {
            return null
        }

        override fun create(
            viewModelContext: ViewModelCreationContext,
            state: MainActivityState
        ): MainActivityViewModel {

            // Both lazy values are read as soon as they are passed to the constructor, so lookup
            // is not actually deferred. Koin's get fails if MainActivity has not yet registered
            // BillingDataSource.
            val switchStatusDb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<PremiumSource>() }
            val billingDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BillingDataSource>() }

            return MainActivityViewModel(
                initialState = state,
                switchStatusDb = switchStatusDb,
                billingDataSource = billingDataSource,
            )
        }
    }

    init {
        scope.launch(CoroutineDispatchers.IO) { billingDataSource.queryPurchases() }

        // Observe the terms approval switch
        switchStatusDb?.let {
            // Only a stored status of 1 means approved. A missing item or any other value maps to
            // false. distinctUntilChanged skips state updates when the value repeats. A null
            // switchStatusDb leaves both flags at their initial state.
            it.getStatusFlow(PremiumFeature.IS_TERMS_APPROVE.value)
                .map { item -> item?.status == 1L }
                .distinctUntilChanged()?.let {
                    flowData -> StateViewModel.setOnEach(this@MainActivityViewModel, flowData) { isApproved -> copy(isTermsApproved = isApproved) }
            }
        }

        // Observe the rating switch
        switchStatusDb?.let {
            it.getStatusFlow(PremiumFeature.IS_RATING_GIVEN.value)
                .map { item -> item?.status == 1L }
                .distinctUntilChanged()?.let {
                    flowData -> StateViewModel.setOnEach(this@MainActivityViewModel, flowData) { isGiven -> copy(isRatingGiven = isGiven) }
            }
        }

        // This runs concurrently with the queryPurchases launch above. Neither call waits for the
        // other.
        scope.launch(CoroutineDispatchers.IO) {
            billingDataSource.queryProductDetails()
        }
        // This is a single global callback, so each new view model replaces the previous one's
        // reconnect handler.
        AppSystemActionReceiver.connectivityChangeCallback =
            { billingDataSource.reconnect() }
    }

    fun setApprovalState(isPrivacyAccepted: Boolean) {
        // This updates only view state. Nothing is written to switchStatusDb here, so a later
        // emission of the stored flag can replace this value.
        scope.launch {
            setState { copy(isTermsApproved = isPrivacyAccepted) }
        }
    }
}
