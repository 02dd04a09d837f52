/*
 * Shows the premium page for the NOTE_STICKY feature in its own activity, which finishes when the
 * user touches outside its window or when the page's back action fires. The billing Koin module is
 * loaded before setContent so the page's view models can resolve BillingDataSource.
 */
package com.selritro.notinx.features.premiumPage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import com.selritro.notinx.features.transparentPage.components.ShowPremiumPageContent
import org.koin.core.context.loadKoinModules

class PremiumAnywhereActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's view models get billing from Koin, as on the main page.
        loadKoinModules(BillingDataSource.koinModule(application))
        setFinishOnTouchOutside(true)
        setContent { ShowPremiumPageContent(PremiumFeatureIdentifiers.NOTE_STICKY, onBack = { finish() }) }
    }
}
