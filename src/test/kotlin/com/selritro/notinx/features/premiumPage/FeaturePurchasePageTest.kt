/*
 * Renders ShowPremiumPageContent for a chosen premium feature inside NotinXTheme and drives it
 * with Compose test finders. showFeaturePage is the shared entry point: it sets the content and
 * calls waitFor on the page title, so each test starts from a rendered page. The first test checks
 * three things: only the requested feature's title is present, CONTINUE leaves "5_lifetime" as the
 * last launched flow, and the first clickable node calls onBack. The second removes the active
 * network and expects a toast and no new flow.
 */
package com.selritro.notinx.features.premiumPage

import android.net.ConnectivityManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.ScreenTest
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.features.transparentPage.components.ShowPremiumPageContent
import com.selritro.notinx.theme.NotinXTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The feature page, buying through the billing stand-in. */
class FeaturePurchasePageTest : ScreenTest() {
    private fun showFeaturePage(feature: PremiumFeatureIdentifiers, onBack: () -> Unit = {}) {
        compose.setContent { NotinXTheme { ShowPremiumPageContent(feature, onBack) } }
        waitFor("Get NotinX Premium")
    }

    @Test
    fun featurePageShowsTheRequestedFeatureBuysAndCloses() {
        // Only the onBack lambda changes closed, so it records whether the page asked to be
        // dismissed.
        var closed = false
        showFeaturePage(PremiumFeatureIdentifiers.NOTE_DEATHLESS) { closed = true }
        waitFor("Deathless notes")
        compose.onNodeWithText("Deathless notes").assertIsDisplayed()
        compose.onNodeWithText("Sticky notes").assertDoesNotExist()
        waitFor("$29.99")
        // CONTINUE is clicked only after waitFor has returned for the lifetime price.
        compose.onNodeWithText("CONTINUE").performScrollTo().performClick()
        await { BillingClient.launchedTestFlows().lastOrNull() == "5_lifetime" }

        // This is asserted before the close click, which shows that the purchase path alone does
        // not call onBack.
        assertFalse(closed)
        compose.onAllNodes(hasClickAction()).onFirst().performScrollTo().performClick() // the close icon, at the top
        await { closed }
    }

    @Test
    fun offlineTheFeaturePageGivesTheNoInternetToast() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        showFeaturePage(PremiumFeatureIdentifiers.NOTE_STICKY)
        waitFor("$29.99")
        // The count is taken before the click, so an equal count afterwards means the offline
        // click launched nothing. Comparing sizes stays correct whatever entries the list already
        // holds.
        val flows = BillingClient.launchedTestFlows().size
        compose.onNodeWithText("CONTINUE").performScrollTo().performClick()
        // Waiting for idle lets the click's effects settle before the latest toast is read.
        compose.waitForIdle()
        assertEquals("No internet connection. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(flows, BillingClient.launchedTestFlows().size)
    }
}
