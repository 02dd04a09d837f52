/*
 * Handles taps on notification actions by reading the intent's action string, opening the main
 * screen or the rating page, and finishing at once without showing any UI. The rating case starts
 * two independent background coroutines, and finish() does not wait for them.
 */
package com.selritro.notinx.commons.utils.notificationUtils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.notification.cancelRatingNotification
import com.selritro.notinx.features.mainActivityPage.MainActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.features.transparentPage.utils.TransparentPageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import splitties.init.appCtx
import timber.log.Timber

class NotificationActionActivity : AppCompatActivity() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other; nothing here cancels the
     * scope, so its jobs keep running after the activity finishes.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or unknown action matches no branch, and the activity simply finishes.
        when (intent?.action) {
            "block_notification_count_main_action" -> openMainActivity(intent.getIntExtra("notificationId", 0))
            "rating_main_action"                   -> {
                coroutineScope.launch(Dispatchers.IO) {
                    TransparentPageUtils.openTransparentActivity(TransparentPageOpenIdentifiers.SHOW_RATING_PAGE)
                }
                // Stores the rating as given and cancels the rating notification.
                coroutineScope.launch { cancelRatingNotification() }
            }
            "note_main_action"                     -> {
                // notificationId falls back to 0 when the extra is missing and is only logged by
                // openMainActivity.
                openMainActivity(intent.getIntExtra("notificationId", 0))

            }
        }
        finish()

    }

    companion object{
        fun openMainActivity(notificationId: Int) {
            Timber.d("openMainActivity=notificationId==>$notificationId")
            val homeIntent = Intent(appCtx, MainActivity::class.java)
            // NEW_TASK is needed because the start goes through the application context, and
            // CLEAR_TASK removes the existing task so MainActivity starts fresh.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            appCtx.startActivity(homeIntent)
        }
    }
}
