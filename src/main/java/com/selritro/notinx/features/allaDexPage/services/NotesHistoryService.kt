/*
 * Runs a foreground service that shows the notes history notification, and exposes a shared flag
 * saying whether it is running. Any non-empty start action other than STOP builds the notification
 * on an IO coroutine and promotes the service to the foreground. An empty or STOP action stops the
 * service instead. IS_RUNNING becomes true only after startForeground returns, and false on stop
 * or task removal. The coroutine scope is cancelled in onDestroy.
 */
package com.selritro.notinx.features.allaDexPage.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selritro.notinx.commons.utils.notificationUtils.NotificationDisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class NotesHistoryService : Service() {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart by the system, gives an empty action and so takes
        // the stop path.
        val action = intent?.action ?: ""
        Timber.d("actionType==>>${action}")
        if (action.isNotEmpty() && action != ServiceAction.STOP) {
            scope.launch {
                try {
                    // Create the notification and start the foreground service
                    val notification = NotificationDisplayUtils.notesHistoryNotification()
                    startForeground(notificationId, notification)
                    ServiceAction.IS_RUNNING = true
                } catch (e: Exception) {
                    Timber.d("==>>$e")
                }
            }
        } else {
            stopPreparedService()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The task is being removed, mark the service as not running
        ServiceAction.IS_RUNNING = false
    }

    // Stops the service from within a coroutine on the IO dispatcher
    private fun stopPreparedService() {
        runCatching {
            scope.launch(Dispatchers.IO) {
                applicationContext.stopService(Intent(applicationContext, NotesHistoryService::class.java))
                ServiceAction.IS_RUNNING = false
            }
        }
    }

    object ServiceAction {
        /**
         * This is an in-memory, process-wide flag that is not persisted. It reads false again
         * after the process restarts.
         */
        var IS_RUNNING: Boolean = false
        const val START: String = "start"
        const val STOP: String = "stop"
    }

    companion object {
        const val notificationId = 989876433
    }
}
