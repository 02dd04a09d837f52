package com.selritro.notinx.features.transparentPage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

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

    // Set once the page is drawn, so onBack waits until the page has been shown and closed.
    val isPageShown = remember { mutableStateOf(false) }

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
        isPageShown.value = true
        FeaturePurchasePage(mainActivityViewModel = mainActivityViewModel, isInternetOn.value)

    } else if (isPageShown.value) {
        // Runs during composition once the page has been closed (the flag is false again), so
        // onBack can fire on each recomposition in that state.
        Timber.d("back==>>")
        onBack()
    }

}
