package com.selritro.notinx.features.transparentPage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.components.FeaturePurchasePage
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

import timber.log.Timber

@Composable
fun ShowPremiumPageContent(
    featureIdentifiers: PremiumFeatureIdentifiers, onBack: () -> Unit
) {

    val mainActivityViewModel: MainActivityViewModel = mavericksActivityViewModel()

    val isPremiumActive = mainActivityViewModel.collectAsState {
        it.isPremiumActive
    }

    val isShowPremiumPage = mainActivityViewModel.collectAsState {
        it.isShowPremiumPage
    }

    val isInternetOn = mainActivityViewModel.collectAsState {
        it.isInternetOn
    }

    // Keyed on Unit, so the flag is set once on entering composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        mainActivityViewModel.setStateIsShowPremiumPage(true, featureIdentifiers)
    }
    Timber.d("isPremiumActive,isShowPremiumPage==>>${isPremiumActive.value},${isShowPremiumPage.value}")
    // With premium already active, nothing is drawn and onBack is not called.
    if (isShowPremiumPage.value && isPremiumActive.value) {
        Timber.d("bothActive==>>")
    } else if (isShowPremiumPage.value && !isPremiumActive.value) {
        Timber.d("isShowPremiumPage==>>")
        FeaturePurchasePage(mainActivityViewModel = mainActivityViewModel, isInternetOn.value)

    } else {
        // Runs during composition while the flag is false, so onBack can fire on each
        // recomposition in that state.
        Timber.d("back==>>")
        onBack()
    }

}
