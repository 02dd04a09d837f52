package com.selritro.notinx.commons.utils.notificationUtils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.notification.cancelRatingNotification
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.features.transparentPage.utils.TransparentPageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationActionActivity : AppCompatActivity() {

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // A null intent or an unknown action matches no branch, and the activity just finishes.
        when (intent?.action) {
            "rating_main_action"                   -> {
                intent.getIntExtra("notificationId", 0)
                // The popup runs off the main thread, and the notification is cancelled without
                // waiting for it.
                coroutineScope.launch(Dispatchers.IO) {
                    TransparentPageUtils.openTransParentActivity(TransparentPageOpenIdentifiers.SHOW_RATING_PAGE)
                }
                // Stores the rating as given and cancels the rating notification.
                coroutineScope.launch { cancelRatingNotification() }
            }
        }
        // Finishes in every case, so this activity only dispatches the action and does not stay in
        // the back stack.
        finish()

    }
}
