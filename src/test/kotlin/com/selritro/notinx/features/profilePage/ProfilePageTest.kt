/*
 * Renders ProfilePageContent inside NotinXTheme and checks where each row leads. Link rows go
 * through open, which does four things: it scrolls the row into view, clicks it, lets Compose go
 * idle and returns the next activity that Robolectric recorded as started. The assertions then
 * compare that intent's action and data. An activity with a market VIEW filter is registered
 * before the page is shown. The status row is checked against the view model state without a
 * purchase, and against the features list after a recorded lifetime purchase.
 */
package com.selritro.notinx.features.profilePage

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.ScreenTest
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.features.profilePage.components.ProfilePageContent
import com.selritro.notinx.theme.NotinXTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The profile page: each row starts its intent or page. */
class ProfilePageTest : ScreenTest() {
    /**
     * The view model is set during composition and read after clicks to check the premium page
     * request.
     */
    private lateinit var main: MainActivityViewModel

    private fun showProfile() {
        compose.setContent { NotinXTheme { main = mavericksActivityViewModel(); ProfilePageContent(main) {} } }
        waitFor("Contact us")
    }


    private fun open(row: String): Intent {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
        compose.waitForIdle()
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each open
        // call sees only what its own click started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachRowStartsItsIntentOrPage() {
        // a store app that opens market:// links
        val store = ComponentName("store", "store.Listing")
        // Registering an activity with a market VIEW filter lets market intents resolve in
        // Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        showProfile()

        assertEquals(Intent.ACTION_SENDTO to "mailto:support@mail.example", open("Contact us").let { it.action to it.dataString })
        assertEquals("https://appsite.example/p/terms-conditions.html", open("Terms of use").dataString)
        assertEquals("https://appsite.example/p/privacy-policy.html", open("Privacy policy").dataString)
        assertEquals("market://details?id=${app.packageName}", open("Check for updates").dataString)
        for ((title, id) in listOf("NopoX" to "nopox", "GameModeX" to "gamemodex", "FocusX" to "focusx", "AppBlockX" to "appblockx")) {
            assertEquals("market://details?id=com.selritro.$id", open(title).dataString)
        }

        // With no purchase recorded, the status row reads Premium inactive. Clicking it must set
        // isShowPremiumPage with NOTE_STICKY rather than start an activity.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Premium inactive"))
        compose.onNodeWithText("Premium inactive").performClick()
        waitFor("This is a Premium feature")
        assertEquals(true to PremiumFeatureIdentifiers.NOTE_STICKY, withState(main) { it.isShowPremiumPage to it.premiumFeatureIdentifiers })
    }

    @Test
    fun asPremiumTheStatusRowOpensTheFeaturesList() {
        // The purchase is recorded before showProfile, so it already exists when the page's view
        // model is first created.
        BillingClient.recordTestPurchase(app, ProductIdIdentifiers.INAPP_LIFETIME.value)
        showProfile()
        waitFor("Premium active")
        compose.onNodeWithText("Premium active").performClick()
        waitFor("Premium features")
        waitFor("Deathless notes")
    }
}
