package com.selritro.notinx.features.transparentPage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import moduleutils.ModuleUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import transparent.page.TransparentPageContent
import transparent.page.TransparentPageSettings

class TransparentActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = TransparentPageSettings
        val intent = intent
        // The settings read their values from the intent extras only while bound here.
        try {
            settings.isLoading = true
            // A missing extras bundle is replaced by an empty one.
            settings.extras = intent.extras ?: Bundle()
            val openFrom = settings.openFrom
            val notificationId = settings.notificationId
            // openFrom and notificationId are copied into locals because the finally block clears
            // extras before the content is composed.
            setContent { TransparentPageContent(openFrom, this, notificationId) }
        } finally {
            // This runs even if reading throws, so the shared settings object never keeps this
            // intent's extras.
            settings.extras = null
            settings.isLoading = false
        }
        val billingModule = module {
            single<BillingDataSource> { BillingDataSource(androidContext()) }
        }
        loadKoinModules(billingModule)
        ModuleUtils.track(billingModule)

        setFinishOnTouchOutside(true)
    }
}
