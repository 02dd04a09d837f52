/*
 * Backs the premium page. On creation it loads the feature list into state on Dispatchers.IO, and
 * buySku passes a purchase request to the repository. The factory builds that repository from a
 * Koin-injected BillingDataSource and the hosting activity's lifecycleScope, so purchase work is
 * tied to the activity.
 */
package com.selritro.notinx.features.premiumPage

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.selritro.notinx.features.premiumPage.repository.PremiumPageDataRepository

/**
 * The feature list loads when the ViewModel is created; buySku starts a purchase.
 */
class PremiumPageViewModel(
    initialState: PremiumPageState,
    val premiumPageDataRepository: PremiumPageDataRepository,
    val billingDataSource: BillingDataSource
) : MavericksViewModel<PremiumPageState>(initialState) {

    init {
        // execute hands the reducer an Async value, so both lists go through Loading and end as
        // Success or Fail with the same result.
        suspend {
            premiumPageDataRepository.getIntroAllFeatureList()
        }.execute(Dispatchers.IO) { copy(introAppFeatureList = it, appFeatureList = it) }
    }

    fun buySku(activity: Activity, sku: String) {
        premiumPageDataRepository.buySku(activity, sku)
    }

    companion object : MavericksViewModelFactory<PremiumPageViewModel, PremiumPageState>, KoinComponent {

        /**
         * Returning null lets Mavericks build the initial state itself.
         */
        override fun initialState(
            viewModelContext: ViewModelContext
        ): PremiumPageState? =
            null

        override fun create(
            viewModelContext: ViewModelContext,
            state: PremiumPageState
        ): PremiumPageViewModel {
            // This is resolved lazily on first use below, so the billing Koin module must already
            // be loaded, as PremiumAnywhereActivity does.
            val billingDataSource: BillingDataSource by inject()
            return PremiumPageViewModel(
                initialState = state,
                premiumPageDataRepository = PremiumPageDataRepository(billingDataSource, viewModelContext.activity.lifecycleScope),
                billingDataSource = billingDataSource
            )
        }
    }
}
