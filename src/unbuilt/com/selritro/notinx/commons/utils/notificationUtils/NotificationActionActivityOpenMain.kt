package com.selritro.notinx.commons.utils.notificationUtils

// Pending: the part of NotificationActionActivity that opens MainActivity. It goes back into
// NotificationActionActivity.kt, as written there before, once MainActivity is in the build.
//
// MainActivity (the note tap, J7), once MainActivity is in the build. In onCreate's
//    `when (intent?.action)`:
//
//       "block_notification_count_main_action" -> openMainActivity(intent.getIntExtra("notificationId", 0))
//       "note_main_action"                     -> {
//           openMainActivity(intent.getIntExtra("notificationId", 0))
//
//       }
//
//    and the class's companion object (c5.a_2.u() is Timber.d, App.applicationContext() is appCtx):

import android.content.Context
import android.content.Intent
import app.App
import com.selritro.notinx.features.mainActivityPage.MainActivity

    companion object{
        fun openMainActivity(notificationId: Int) {
            c5.a_2.u()
            val context: Context = App.applicationContext()
            val homeIntent = Intent(context, MainActivity::class.java)
            // NEW_TASK is required when starting from the application context. CLEAR_TASK drops
            // any existing task, so MainActivity becomes its root.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(homeIntent)
        }
    }
