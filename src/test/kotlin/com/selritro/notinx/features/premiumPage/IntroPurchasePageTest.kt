/*
 * Hosts IntroPurchasePage with an activity-scoped MainActivityViewModel, picks the annual price
 * and checks that CONTINUE launches a "3_annual_premium" flow. Closing through the last clickable
 * node must then call the close lambda and persist the intro-done flag. The flag is read back both
 * from SwitchStatusValues and from the view model's state.
 */
package com.selritro.notinx.features.premiumPage

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.ScreenTest
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.components.IntroPurchasePage
import com.selritro.notinx.theme.NotinXTheme
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The intro offer: plans with their prices, a purchase through the billing stand-in, closed for good. */
class IntroPurchasePageTest : ScreenTest() {
    /**
     * The view model is assigned during the first composition, so it can only be read after
     * setContent has run.
     */
    private lateinit var main: MainActivityViewModel

    @Test
    fun introOfferListsThePlansBuysAndClosesForGood() {
        var closed = false
        compose.setContent { NotinXTheme { main = mavericksActivityViewModel(); IntroPurchasePage(main) { closed = true } } }
        // The first scrollable node is scrolled until the annual price is reachable. The lifetime
        // price is then only checked to exist, never clicked.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("$11.99"))
        compose.onNodeWithText("$29.99").assertExists()
        // Clicking the $11.99 entry selects the plan that the await below expects as
        // "3_annual_premium".
        compose.onNodeWithText("$11.99").performClick()
        compose.onNodeWithText("CONTINUE").performClick()
        await { BillingClient.launchedTestFlows().lastOrNull() == "3_annual_premium" }

        compose.onAllNodes(hasClickAction()).onLast().performClick() // the close icon, drawn last
        // The stored flag is awaited before the state, so a failure shows whether the stored value
        // or the state update never arrived.
        await { runBlocking { SwitchStatusValues.getIsIntroPremiumPageActionDoneStatus() } }
        await { closed && withState(main) { it.isIntroPremiumPageActionDone } } // Mavericks sets state asynchronously
    }
}
