/*
 * Main-activity helpers that log clicks under a fixed page label and relaunch MainActivity from
 * the application context.
 */
package com.selritro.notinx.features.mainActivityPage.utils

import android.content.Intent
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation
import com.selritro.notinx.features.mainActivityPage.MainActivity
import splitties.init.appCtx

object MainActivityUtils {

    fun amplitudeEventMainActivityPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick("main_activity_page", eventName)
    }


    fun restartMainActivity() {
        appCtx.startActivity(
            Intent(appCtx, MainActivity::class.java).apply {
                // NEW_TASK is needed when starting from a non-activity context, and CLEAR_TASK
                // removes the existing task so MainActivity starts fresh as its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }
}
