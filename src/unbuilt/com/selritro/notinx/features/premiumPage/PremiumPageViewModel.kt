package com.selritro.notinx.features.premiumPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import premium.PremiumPageState
import premiumdata.PremiumPageDataRepository

/**
 * Feature list and active plan load independently when the ViewModel is created.
 */
class PremiumPageViewModel(
    initialState: PremiumPageState,
    val premiumPageDataRepository: PremiumPageDataRepository,
    val billingDataSource: BillingDataSource
) : MavericksViewModel<PremiumPageState>(initialState) {

    init {
        // execute turns the call into an Async value, so the state moves through loading and then
        // success or failure.
        suspend {
            premiumPageDataRepository.getAppFeatures()
        }.execute(Dispatchers.IO) { copy(appFeatures = it) }

        // The active plan loads separately, so a billing failure does not hide the feature list.
        suspend {
            billingDataSource.getActivePremiumPlan()
        }.execute(Dispatchers.IO) { copy(activePremiumPlan = it) }
    }

    companion object : MavericksViewModelFactory<PremiumPageViewModel, PremiumPageState>, KoinComponent {

        override fun initialState(
            viewModelContext: ViewModelContext
        ): PremiumPageState? =
            null

        override fun create(
            viewModelContext: ViewModelContext,
            state: PremiumPageState
        ): PremiumPageViewModel {
            // Resolved from Koin when the ViewModel is built, so each ViewModel uses the
            // registered instance.
            val billingDataSource: BillingDataSource by inject()
            return PremiumPageViewModel(
                initialState = state,
                premiumPageDataRepository = PremiumPageDataRepository(),
                billingDataSource = billingDataSource
            )
        }
    }
}
