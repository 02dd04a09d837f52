/*
 * Clears the stored IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN flag, then has the view model observe
 * blocked notifications first and permissions second. With the flag false, the permission check
 * gates stop again whenever their state is non-null.
 */
package app.permission

import com.selritro.notinx.features.permissionPage.PermissionRequiredPageViewModel
import datastore.PremiumFeature
import datastore.PremiumStatusRepository

internal suspend fun refreshPermissions(
    permissionRequiredPageViewModel: PermissionRequiredPageViewModel,
) {
    // The flag is cleared before re-observing, so the observers read it as false.
    PremiumStatusRepository.setBoolean(false, PremiumFeature.IS_USER_SAYS_AUTO_START_PERMISSION_GIVEN)
    permissionRequiredPageViewModel.observeBlockedNotifications()
    permissionRequiredPageViewModel.observePermissions()
}
