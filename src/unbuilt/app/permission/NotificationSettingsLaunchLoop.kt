/*
 * Waits for the user to return from a system permission screen. One shared flag keeps the loop
 * alive, and a second value names the awaited permission. Both are re-read on each pass, so the
 * caller can switch or stop the loop while it suspends.
 */
package app.permission

import I.Y_2
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import contextutils.AppContextHolder
import kotlinx.coroutines.delay
import logging.AppLogger
import permissionutils.NotificationAccessChecker

// Polls every second and brings the app back to front once the awaited permission is granted.
internal suspend fun notificationSettingsLaunchLoop(
    hasNotificationAppearPermission: Y_2<Boolean>,
    permissionPageIdentifierNumber: Y_2<String?>,
    context: Context,
) {
    // Null or false ends the loop. Nothing here clears the flag, so a granted check relaunches on
    // every pass until the caller does.
    while (hasNotificationAppearPermission.value == true) {
        AppLogger.instance.v()
        // Any other identifier, null included, just waits for the next tick.
        when (permissionPageIdentifierNumber.value) {
            "POST_NOTIFICATION" -> {
                // Below API 33 there is no runtime notification permission, so the check counts as
                // granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                        AppContextHolder.getAppContext(), Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        // Reorder and single-top reuse the existing activity, and new-task allows
                        // starting from a non-activity context.
                        it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        context.startActivity(it)
                    }
                }
            }

            "NOTIFICATION_ACCESS" -> {
                if (NotificationAccessChecker.isNotificationAccessGranted()) {
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        context.startActivity(it)
                    }
                }
            }

            else -> {}
        }
        delay(1000)
    }
}
