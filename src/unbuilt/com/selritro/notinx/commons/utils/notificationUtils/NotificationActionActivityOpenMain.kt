package com.selritro.notinx.commons.utils.notificationUtils

// Pending: the parts of NotificationActionActivity that open other activities. They go back into
// NotificationActionActivity.kt, as written there before, once their activities are in the build.
//
// 1. The rate-app popup (rating notification tap), once TransparentActivity is in the build (its
//    rating branch opens the store listing, then InAppReviewActivity). RateApplication.showRateAppPopUp()
//    stands for TransparentPageUtils.openTransParentActivity(TransparentPageOpenIdentifiers.SHOW_RATING_PAGE),
//    which has no other caller. In onCreate's "rating_main_action" branch, before the cancel:
//
//       // The popup runs off the main thread, and the notification is cancelled without
//       // waiting for it.
//       coroutineScope.launch(Dispatchers.IO) {
//           TransparentPageUtils.openTransParentActivity(TransparentPageOpenIdentifiers.SHOW_RATING_PAGE)
//       }
//
// 2. MainActivity (the note tap, J7), once MainActivity is in the build. In onCreate's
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
