/*
 * Receives the checkbox and close buttons of a note notification. It reads the notification id and
 * note key from the intent extras and passes both to a suspend call launched on a background
 * scope, so onReceive returns before that work runs.
 */
package com.selritro.notinx.commons.utils.notificationUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.cancelNoteNotification
import app.notification.showRatingNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationActionBroadCast : BroadcastReceiver() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("onReceive=>>${intent?.action}")
        when (intent?.action) {
            "note_check_box_action" -> {
                val notificationId = intent.getIntExtra("notificationId",0)
                // A missing key or id becomes 0 and is passed on unchanged.
                val noteKey = intent.getLongExtra("noteKey",0)
                Timber.d("note_check_box_action=>>$notificationId")
                // Ticking the note's checkbox hands the same key and id on to the rating
                // notification.
                scope.launch { showRatingNotification(noteKey,notificationId) }
            }
            "note_close_action" -> {
                val notificationId = intent.getIntExtra("notificationId",0)
                val noteKey = intent.getLongExtra("noteKey",0)
                Timber.d("note_close_action=>>$notificationId")
                scope.launch { cancelNoteNotification(noteKey,notificationId) }
            }
        }
    }

}
