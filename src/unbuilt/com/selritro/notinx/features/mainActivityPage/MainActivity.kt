package com.selritro.notinx.features.mainActivityPage

import H7.GlobalDependencies
import I7.DefinitionKind
import I7.InstanceDefinition
import J7.SingletonFactory
import L7.DependencyModule
import O7.ScopeRoots
import T4.scheduleAppDataCheck
import X0.ReceiverCompat
import Y2.registerModule
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import c.ComposeContent
import com.selritro.notinx.commons.utils.broadcastReceivers.AppSystemActionReceiver
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

class MainActivity : ComponentActivity() {

    @JvmField
    var systemActionReceiver: AppSystemActionReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ComposeContent.setContent(this) {
            BaseActivityContent()
        }

        // To setup global receiver
        if (this.systemActionReceiver == null) {
            this.systemActionReceiver = AppSystemActionReceiver()
        }

        scheduleAppDataCheck(this)

        // Register BillingDataSource as a singleton in the global dependency container
        val billingModule = DependencyModule(false)
        val billingFactory = SingletonFactory(
            InstanceDefinition(
                ScopeRoots.rootQualifier,
                BillingDataSource::class,
                { BillingDataSource() },
                DefinitionKind.Singleton
            )
        )
        billingModule.indexFactory(billingFactory)
        // createdAtStart is false here, so the factory is never queued for eager creation.
        // BillingDataSource is built on first lookup.
        if (billingModule.createdAtStart) {
            billingModule.eagerInstances.add(billingFactory)
        }
        synchronized(GlobalDependencies) {
            // This throws if the Koin application is not running. The lock keeps module loading
            // from racing other container access.
            val container = GlobalDependencies.container ?: error("KoinApplication has not been started")
            container.loadModules(listOf(billingModule))
        }
        registerModule(billingModule)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registration happens on every onStart and is paired with the unregister in onStop.
        // runCatching swallows a failed registration.
        runCatching {
            ReceiverCompat.registerReceiver(this, this.systemActionReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // runCatching absorbs that case.
            this.systemActionReceiver?.let { unregisterReceiver(it) }
        }
    }

}
