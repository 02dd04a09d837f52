/*
 * Composes NotificationNoteSettingPageContent with the real view models and checks its premium
 * gate. With a recorded lifetime purchase, a switch click toggles the stored sticky status both
 * ways. Without one, the click opens the premium page for that feature and stores nothing.
 * showSettings copies the premium flag and the sticky row's switchStatus out of composition into
 * fields that the tests poll. It returns only once the Sticky notes row has appeared.
 */
package com.selritro.notinx.features.allaDexPage

import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.selritro.notinx.ScreenTest
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.components.NotificationNoteSettingPageContent
import com.selritro.notinx.features.mainActivityPage.MainActivityState
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.theme.NotinXTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The note settings page: its switches are premium-gated. */
class NoteSettingsPageTest : ScreenTest() {
    private lateinit var main: MainActivityViewModel
    private var premiumOnScreen = false
    /**
     * True while the composed item list has the Sticky notes row switched on.
     */
    private var stickyOnScreen = false

    private fun showSettings() {
        compose.setContent {
            NotinXTheme {
                main = mavericksActivityViewModel()
                val notes: AllaDexPageViewModel = mavericksViewModel()
                val isPremiumActive by main.collectAsState(MainActivityState::isPremiumActive)
                val items by notes.collectAsState(AllaDexPageState::settingPageItemList)
                premiumOnScreen = isPremiumActive
                // The row is matched by its displayed title.
                stickyOnScreen = items.any { it.title == "Sticky notes" && it.switchStatus }
                NotificationNoteSettingPageContent(notes, main, isPremiumActive, items) {}
            }
        }
        await { compose.onAllNodesWithText("Sticky notes").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A switch is the clickable node that has a sibling carrying the row's title.
     */
    private fun switchOf(title: String) = compose.onNode(hasClickAction() and hasAnySibling(hasText(title)))

    @Test
    fun asPremiumTheSwitchFlipsAndStoresItsRow() {
        BillingClient.recordTestPurchase(app, ProductIdIdentifiers.INAPP_LIFETIME.value)
        showSettings()
        // Waits until the purchase has reached the composed state, so the switch click takes the
        // premium path.
        await { premiumOnScreen }
        switchOf("Sticky notes").performClick()
        // Both the stored value and the composed row must be on before the second click, so that
        // click starts from the on state.
        await { runBlocking { SwitchStatusValues.getNotificationNoteStickyStatus() } && stickyOnScreen }
        switchOf("Sticky notes").performClick()
        // The second click turns it off again in storage.
        await { !runBlocking { SwitchStatusValues.getNotificationNoteStickyStatus() } }
    }

    @Test
    fun withoutPremiumTheSwitchOpensThePremiumPage() {
        showSettings()
        switchOf("Deathless notes").performClick()
        // The main view model holds the premium page request and the feature that raised it.
        await { withState(main) { it.isShowPremiumPage } }
        assertEquals(PremiumFeatureIdentifiers.NOTE_DEATHLESS, withState(main) { it.premiumFeatureIdentifiers })
        assertEquals("This is a Premium feature", ShadowToast.getTextOfLatestToast())
        // The deathless switch stays false in storage.
        assertFalse(runBlocking { SwitchStatusValues.getNotificationNoteDeathlessStatus() })
    }
}
