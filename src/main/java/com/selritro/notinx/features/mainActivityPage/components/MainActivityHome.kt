/*
 * Chooses the app's top-level screen from the main activity's shared state. The composable finds
 * its hosting ComponentActivity, builds a Mavericks ViewModelContext scoped to an enclosing
 * fragment if one is found from the view, or to the activity otherwise, and gets
 * MainActivityViewModel through MavericksViewModelProvider. It then collects single state
 * properties and checks them in a fixed priority order: loader, terms agreement, intro purchase
 * offer, then the main notes page.
 */
package com.selritro.notinx.features.mainActivityPage.components

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.extractActivityFromContext
import com.airbnb.mvrx.compose.findFragmentFromView
import com.selritro.notinx.commons.components.AppLoaderView
import com.selritro.notinx.features.agreeTermsPage.components.AgreeTermsPageContent
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.components.NotificationNoteAddPageContent
import com.selritro.notinx.features.premiumPage.components.IntroPurchasePage

//app navigation main component
//this is use for only handling top level condition of the app like if some global data set all that globally related condition handling will be there
@OptIn(InternalMavericksApi::class)
@Composable
fun MainActivityHome() {
    // The cast throws if the composition's context is not an Activity; this reference is kept only
    // to finish the activity when the main page asks to go back.
    val activity = LocalContext.current as Activity
    val context = LocalContext.current
    val view = LocalView.current

    // extractActivityFromContext returns null when no ComponentActivity is found, which is turned
    // into an IllegalStateException.
    val lifecycleActivity: ComponentActivity = extractActivityFromContext(context)
        ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
    val hostActivity: ComponentActivity = extractActivityFromContext(context)
        ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
    val lifecycleOwner: LifecycleOwner = lifecycleActivity
    // ComponentActivity implements both ViewModelStoreOwner and SavedStateRegistryOwner, so these
    // checks pass for any activity found above.
    val viewModelStoreOwner: ViewModelStoreOwner = (lifecycleOwner as? ViewModelStoreOwner)
        ?: throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
    val savedStateRegistryOwner: SavedStateRegistryOwner =
        (lifecycleOwner as? SavedStateRegistryOwner)
            ?: throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
    val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry

    // Remembered against the owners so the context is rebuilt only when one of them changes, not
    // on every recomposition.
    val viewModelContext: ViewModelContext =
        remember(lifecycleOwner, hostActivity, viewModelStoreOwner, savedStateRegistry) {
            val fragment =
                (lifecycleOwner as? Fragment) ?: findFragmentFromView(view)
            // A fragment found from the view takes precedence, so the view model is scoped to that
            // fragment and reads its "mavericks:arg" argument; otherwise the same key is read from
            // the activity intent's extras.
            if (fragment != null) {
                FragmentViewModelContext(hostActivity, fragment.arguments?.get("mavericks:arg"), fragment)
            } else {
                ActivityViewModelContext(
                    hostActivity,
                    hostActivity.intent.extras?.get("mavericks:arg"),
                    viewModelStoreOwner,
                    savedStateRegistry
                )
            }
        }

    // Using the class name as the key means every request with this key and the same owner gets
    // the same instance.
    val key = MainActivityViewModel::class.java.name

    val viewModel: MainActivityViewModel = remember(MainActivityViewModel::class, viewModelContext) {
        // Returns the existing view model from the owner's store if present, otherwise creates one
        // with MainActivityState as its state class.
        MavericksViewModelProvider.get(
            viewModelClass = MainActivityViewModel::class.java,
            stateClass = MainActivityState::class.java,
            viewModelContext = viewModelContext,
            key = key
        )
    }
    // Each collectAsState call observes one property, so only changes to that property trigger
    // recomposition here.
    val isInternetOn by viewModel.collectAsState(MainActivityState::isInternetOn)
    val isRatingGiven by viewModel.collectAsState(MainActivityState::isRatingGiven)
    val isTermsApprove by viewModel.collectAsState(MainActivityState::isTermsApprove)
    val isInitDataLoading by viewModel.collectAsState(MainActivityState::isInitDataLoading)

    val isPremiumActive by viewModel.collectAsState(MainActivityState::isPremiumActive)
    val premiumPlanDataList by viewModel.collectAsState(MainActivityState::premiumPlanDataList)
    val isShowPremiumPage by viewModel.collectAsState(MainActivityState::isShowPremiumPage)
    val isIntroPremiumPageActionDone by viewModel.collectAsState(MainActivityState::isIntroPremiumPageActionDone)

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The branch order is the screen priority. For example, with terms not approved and a
        // non-empty plan list, the terms page is shown and the purchase offer waits until
        // approval.
        if (isInitDataLoading is Loading) { //just for loading init data that are require for app
            AppLoaderView()
        } else if (!isTermsApprove) { //terms must be approved before anything else is shown
            AgreeTermsPageContent()
        } else if (premiumPlanDataList.isNotEmpty() && !isPremiumActive && !isIntroPremiumPageActionDone) {
            IntroPurchasePage(mainActivityViewModel = viewModel)
        } else {
            // Going back from the main page finishes the whole activity.
            NotificationNoteAddPageContent(
                isInternetOn = isInternetOn,
                activityViewModel = viewModel,
                isPremiumActive = isPremiumActive,
                isShowPremiumPage = isShowPremiumPage,
                onBack = {
                    activity.finish()
                }
            )
        }

    }
}
