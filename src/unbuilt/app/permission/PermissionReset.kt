/*
 * Puts the three permission states into a fixed reset pattern, marks the user as having confirmed
 * auto-start, and re-runs both observers. With the flag true, the gates in
 * checkAutoStartPermission and checkNotificationPermission that test it no longer stop on a
 * non-null state.
 */
package app.permission

import I.Y_2
import com.selritro.notinx.features.permissionPage.PermissionRequiredPageViewModel
import datastore.PremiumFeature
import datastore.PremiumStatusRepository

internal suspend fun resetPermissions(
    blockedNotificationPermissionGiven: Y_2<Boolean?>,
    hasNotificationPermission: Y_2<Boolean?>,
    autoStartPermissionGiven: Y_2<Boolean?>,
    permissionRequiredPageViewModel: PermissionRequiredPageViewModel,
) {
    // The states are written first, and the flag is set true before the observers re-run, so they
    // see the reset values.
    blockedNotificationPermissionGiven.value = true
    hasNotificationPermission.value = false
    autoStartPermissionGiven.value = false
    PremiumStatusRepository.setBoolean(true, PremiumFeature.IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN)
    permissionRequiredPageViewModel.observeBlockedNotifications()
    permissionRequiredPageViewModel.observePermissions()
}
