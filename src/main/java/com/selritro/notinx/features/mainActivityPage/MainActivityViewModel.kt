package com.selritro.notinx.features.mainActivityPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.koin.core.component.KoinComponent
import com.selritro.notinx.commons.utils.broadcastReceivers.AppSystemActionReceiver
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusDao
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.internetPage.utils.InternetPageUtils
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.features.premiumPage.repository.PremiumPageDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MainActivityViewModel(
    initialState: MainActivityState,
    switchStatusDb: SwitchStatusDao?,
    val billingDataSource: BillingDataSource
) : MavericksViewModel<MainActivityState>(initialState) {

    companion object :
        MavericksViewModelFactory<MainActivityViewModel, MainActivityState>, KoinComponent {
        override fun initialState(viewModelContext: ViewModelContext): MainActivityState? {
            return null
        }

        override fun create(
            viewModelContext: ViewModelContext,
            state: MainActivityState
        ): MainActivityViewModel {

            // Both lazy values are read as soon as they are passed to the constructor, so lookup
            // is not actually deferred. Koin's get fails if MainActivity has not yet registered
            // BillingDataSource.
            val switchStatusDb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SwitchStatusDao>() }
            val billingDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BillingDataSource>() }

            return MainActivityViewModel(
                initialState = state,
                switchStatusDb = switchStatusDb,
                billingDataSource = billingDataSource,
            )
        }
    }

    // The handler this view model sets on AppSystemActionReceiver
    private lateinit var connectivityChangeCallback: () -> Unit

    init {
        viewModelScope.launch(Dispatchers.IO) {
            billingDataSource.refreshPurchases()
            // Then keeps the premium switch in step with the purchases billing knows, starting from
            // the refreshed ones
            PremiumPageDataRepository(billingDataSource, viewModelScope).isAnyPlanPurchased().collect()
        }

        // Observe the terms approval switch
        switchStatusDb?.let {
            // Only a stored status of 1 means approved. A missing item or any other value maps to
            // false. distinctUntilChanged skips state updates when the value repeats. A null
            // switchStatusDb leaves both flags at their initial state.
            it.getStatus(SwitchIdentifier.IS_TERMS_APPROVE.value)
                .map { item -> item?.status == 1L }
                .distinctUntilChanged()
                .setOnEach { isApproved -> copy(isTermsApprove = isApproved) }
        }

        // Observe the rating switch
        switchStatusDb?.let {
            it.getStatus(SwitchIdentifier.IS_RATING_GIVEN.value)
                .map { item -> item?.status == 1L }
                .distinctUntilChanged()
                .setOnEach { isGiven -> copy(isRatingGiven = isGiven) }
        }

        // Observe the premium switch (0 none, 1 monthly, 12 annual, 1000 lifetime) and the intro
        // offer's done switch
        switchStatusDb?.let {
            it.getStatus(SwitchIdentifier.IS_PREMIUM_ACTIVE.value)
                .map { item -> (item?.status ?: 0L) != 0L }
                .distinctUntilChanged()
                .setOnEach { isActive -> copy(isPremiumActive = isActive) }
            it.getStatus(SwitchIdentifier.IS_INTRO_PREMIUM_PAGE_ACTION_DONE.value)
                .map { item -> item?.status == 1L }
                .distinctUntilChanged()
                .setOnEach { isDone -> copy(isIntroPremiumPageActionDone = isDone) }
        }

        // The plans shown by the premium pages; their load is the init data the loader waits for
        suspend {
            billingDataSource.buildPremiumPlans()
        }.execute(Dispatchers.IO) { plans -> copy(isInitDataLoading = plans, premiumPlanDataList = plans() ?: premiumPlanDataList) }
        setState { copy(isInternetOn = InternetPageUtils.isOnline()) }

        // This runs concurrently with the refreshPurchases launch above. Neither call waits for the
        // other.
        viewModelScope.launch(Dispatchers.IO) {
            billingDataSource.fetchSkuDetails()
        }
        // This is a single global callback, so each new view model replaces the previous one's
        // reconnect handler.
        AppSystemActionReceiver.connectivityChangeCallback =
            {
                billingDataSource.reconnect()
                setState { copy(isInternetOn = InternetPageUtils.isOnline()) }
            }.also { connectivityChangeCallback = it }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops this view model's handler, unless a newer view model has replaced it already
        if (AppSystemActionReceiver.connectivityChangeCallback === connectivityChangeCallback) {
            AppSystemActionReceiver.connectivityChangeCallback = null
        }
    }

    fun setApprovalState(isPrivacyAccepted: Boolean) {
        // This updates only view state. Nothing is written to switchStatusDb here, so a later
        // emission of the stored flag can replace this value.
        viewModelScope.launch {
            setState { copy(isTermsApprove = isPrivacyAccepted) }
        }
    }

    fun setStateIsShowPremiumPage(isShow: Boolean, featureIdentifiers: PremiumFeatureIdentifiers) {
        setState { copy(isShowPremiumPage = isShow, premiumFeatureIdentifiers = featureIdentifiers) }
    }

    /** Marks the intro offer done (closed) and stores it, so it is not shown again. */
    fun setIntroPremiumPageActionDone(isDone: Boolean) {
        setState { copy(isIntroPremiumPageActionDone = isDone) }
        viewModelScope.launch(Dispatchers.IO) {
            SwitchStatusValues.setIsIntroPremiumPageActionDoneStatus(if (isDone) 1L else 0L)
        }
    }
}
