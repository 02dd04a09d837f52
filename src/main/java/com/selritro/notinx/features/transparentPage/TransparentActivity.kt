package com.selritro.notinx.features.transparentPage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import org.koin.core.context.loadKoinModules
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import transparent.page.TransparentPageContent

class TransparentActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read through ExtrasSpec only inside withExtras; a missing extras bundle
        // reads as the defaults.
        withExtras(ExtrasSpec) {
            val openFrom = mOpenFrom
            val notificationId = mNotificationId
            // openFrom and notificationId are copied into locals because the spec is unbound once
            // withExtras returns, before the content is composed.
            setContent { TransparentPageContent(openFrom, this@TransparentActivity, notificationId) }
        }
        loadKoinModules(BillingDataSource.koinModule(application))

        setFinishOnTouchOutside(true)
    }

    object ExtrasSpec : BundleSpec() {
        var mOpenFrom by bundleOrDefault(TransparentPageOpenIdentifiers.BLOCK_NOTIFICATION_HIDE)
        var mNotificationId by bundleOrDefault(0)
    }
}
