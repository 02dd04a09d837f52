/*
 * Runs the notification step of the permission flow as two gates checked in order, then hands off
 * to the next step. The first gate stops when POST_NOTIFICATIONS is not granted on API 33 or
 * later, checked against the context from AppContextHolder rather than the context parameter. The
 * second stops when blockedNotificationPermissionGiven is non-null while the stored
 * IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN flag is false. Only when both pass does
 * loadIdentifierName run on the main dispatcher.
 */
package app.permission

import I.Y_2
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import c.g_2
import com.selritro.notinx.R
import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel
import contextutils.AppContextHolder
import datastore.PremiumFeature
import datastore.PremiumStatusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resourceutils.ResourceStrings
import androidx.core.content.ContextCompat

internal suspend fun checkNotificationPermission(
    blockedNotificationPermissionGiven: Y_2<Boolean?>,
    permissionErrorText: Y_2<String?>,
    currentPermissionRequiredTab: Y_2<Boolean>,
    permissionPileItem: PermissionRequiredPageItemModel,
    requestNotificationPermissionLauncher: g_2<Intent>,
    context: Context,
) {
    // POST_NOTIFICATIONS is only a runtime permission from API 33. Older devices skip this check,
    // and newer ones stop here until it is granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
            AppContextHolder.getAppContext(), Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Both gates write the same string resource, so the text alone does not show which gate
        // stopped the flow.
        permissionErrorText.value =
            ResourceStrings.getString(R.string.auto_start_error_text_pick_app_list_and_then_refresh)
    } else if (blockedNotificationPermissionGiven.value != null && !PremiumStatusRepository.getBoolean(
            PremiumFeature.IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN
        )
    ) {
        permissionErrorText.value =
            ResourceStrings.getString(R.string.auto_start_error_text_pick_app_list_and_then_refresh)
    } else {
        // Reached only when neither check stops the flow. The launcher and context are used on the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            // permissionPileItem here is the page item model itself. It is passed on together with
            // the notification launcher and the shared error text.
            loadIdentifierName(
                currentPermissionRequiredTab,
                permissionPileItem,
                requestNotificationPermissionLauncher,
                context,
                permissionErrorText
            )
        }
    }
}
