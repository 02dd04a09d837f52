/*
 * Hosts the Compose screen and a receiver for connectivity changes that is listened to only while
 * the activity is started. onCreate sets the content, builds the receiver if there is none yet,
 * starts the data-check worker and loads the billing Koin module. onStart registers the receiver
 * for CONNECTIVITY_ACTION and onStop unregisters it, so each registration is paired with a stop.
 */
package com.selritro.notinx.features.mainActivityPage

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import com.selritro.notinx.commons.utils.broadcastReceivers.AppSystemActionReceiver
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.commons.utils.workManager.WorkerUtils
import org.koin.core.context.loadKoinModules

class MainActivity : ComponentActivity() {

    @JvmField
    var systemActionReceiver: AppSystemActionReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContent {
            mainActivityContent()
        }

        // To setup global receiver
        if (this.systemActionReceiver == null) {
            this.systemActionReceiver = AppSystemActionReceiver()
        }

        WorkerUtils.initAppDataCheckWorker(this)

        // Register BillingDataSource as a singleton in Koin; it is built on first lookup.
        // loadKoinModules throws if Koin is not started.
        loadKoinModules(BillingDataSource.koinModule(application))
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Any exception here is swallowed. A failed registration leaves the activity without
        // connectivity updates, and the unregister in onStop then fails without notice as well.
        runCatching {
            ContextCompat.registerReceiver(this, this.systemActionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            this.systemActionReceiver?.let { unregisterReceiver(it) }
        }
    }

}
