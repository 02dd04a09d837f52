package com.selritro.notinx.commons.utils.broadcastReceivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selritro.notinx.features.appStayTuned.AppStayTunedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receiver for boot, screen-on and unlock events that launches background work on its scope.
 */
class AppSystemActionReceiverAllTime : BroadcastReceiver()
{
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The when below filters by action, so any other action is logged and otherwise ignored.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d(intent.action)
        intent.action?.let {
            when(it) {
                // Unlock, screen-on and boot all lead to initAutoStartFeatures, so it can run many
                // times and must tolerate repeated calls.
                Intent.ACTION_USER_PRESENT,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_LOCKED_BOOT_COMPLETED,
                "android.intent.action.QUICKBOOT_POWERON",
                "com.htc.intent.action.QUICKBOOT_POWERON" -> {
                    // The launch returns at once; goAsync keeps the broadcast, and so the
                    // process, alive until initAutoStartFeatures finishes.
                    val pendingResult = goAsync()
                    scope.launch {
                        try {
                            AppStayTunedUtils.initAutoStartFeatures(context)
                        } finally {
                            pendingResult.finish()
                        }
                    }
                }
            }
        }
    }
}
