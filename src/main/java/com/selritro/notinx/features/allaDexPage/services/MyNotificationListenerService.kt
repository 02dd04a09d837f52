/*
 * Receives status-bar notification events and hands each one to background work on a single IO
 * coroutine scope owned by the service. Notifications posted by other apps go to
 * BlockNotificationAction, and removals go to NotificationNoteSync. onCreate also launches
 * WaitForSignal's wait on that same scope. onBind returns the platform listener binding to the
 * system and the local ListenerBinder, built around this service, to every other caller.
 */
package com.selritro.notinx.features.allaDexPage.services

import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.notification.listener.BlockNotificationAction
import app.notification.listener.NotificationNoteSync
import app.notification.listener.WaitForSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.ListenerBinder
import splitties.init.appCtx
import timber.log.Timber

class MyNotificationListenerService : NotificationListenerService() {
    /**
     * The parent is a plain Job, not a SupervisorJob, so an exception in any launched task cancels
     * the scope and every later launch on it.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())
    val binder = ListenerBinder(this)

    override fun onCreate() {
        super.onCreate()
        Timber.d("MyNotificationListenerService: created")

        scope.launch { WaitForSignal().waitUntilCancelled() }
    }

    override fun onBind(intent: Intent): IBinder? {
        val action = intent.action
        Timber.d("onBind==>>$action")
        // The system binds through SERVICE_INTERFACE; any other caller gets the local binder.
        return if (SERVICE_INTERFACE == action) {
            Timber.d("onBind: system")
            super.onBind(intent)
        } else {
            Timber.d("onBind: local binder")
            binder
        }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        super.onNotificationPosted(notification)
        // Events with no notification or no key are dropped before any work is launched.
        if (notification == null || notification.key == null) return
        // Notifications that this app posts itself are never passed to blocking.
        if (notification.packageName == appCtx.packageName) return
        scope.launch { BlockNotificationAction(notification, this@MyNotificationListenerService).blockNotification() }
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        super.onNotificationRemoved(notification)
        // Unlike onNotificationPosted, there is no null or package check here, so the nullable
        // notification goes to NotificationNoteSync as received.
        scope.launch { NotificationNoteSync(notification).restoreNoteNotification() }
    }

    companion object {
        private val notificationKeys = ArrayList<String>()
    }
}
