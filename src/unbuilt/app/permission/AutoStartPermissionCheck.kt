/*
 * Runs the auto-start step of the permission flow, which ends in one of two ways. Either it writes
 * an error message into permissionErrorText and stops, or it passes the launchers, context and tab
 * state to requestNotificationPermission on the main dispatcher. It stops when
 * autoStartPermissionGiven holds any value, true or false, while the stored
 * IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN flag is false.
 */
package app.permission

import I.Y_2
import android.content.Context
import android.content.Intent
import c.g_2
import com.selritro.notinx.R
import datastore.PremiumFeature
import datastore.PremiumStatusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resourceutils.ResourceStrings

internal suspend fun checkAutoStartPermission(
    autoStartPermissionGiven: Y_2<Boolean?>,
    permissionErrorText: Y_2<String?>,
    requestIgnoreBatteryOptimizedListLauncher: g_2<Intent>,
    permissionPileItem: g_2<Intent>,
    context: Context,
    currentPermissionRequiredTab: Y_2<Boolean>,
) {
    // A non-null auto-start state without the saved "user says granted" flag shows the
    // pick-app-list-and-refresh error instead of moving on.
    if (autoStartPermissionGiven.value != null && !PremiumStatusRepository.getBoolean(PremiumFeature.IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN)) {
        // Only the error text changes on this path. The tab state and both launchers are left
        // untouched.
        permissionErrorText.value =
            ResourceStrings.getString(R.string.auto_start_error_text_pick_app_list_and_then_refresh)
    } else {
        // The next step is handed launchers and a context, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            requestNotificationPermission(
                requestIgnoreBatteryOptimizedListLauncher,
                permissionPileItem,
                context,
                permissionErrorText,
                currentPermissionRequiredTab
            )
        }
    }
}
