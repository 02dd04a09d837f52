/*
 * Relays connectivity-change broadcasts to one shared callback set on the companion object; any
 * other action is only logged.
 */
package com.selritro.notinx.commons.utils.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/** Receiver that forwards connectivity changes to a registered callback. */
class AppSystemActionReceiver : BroadcastReceiver() {

    private val mScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        // Shared by all instances; null means the broadcast is dropped, and assigning replaces any
        // earlier callback.
        var connectivityChangeCallback: (() -> Unit)? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d(intent.action)
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                // Invoked synchronously inside onReceive, not on mScope.
                connectivityChangeCallback?.invoke()
            }
        }
    }
}
