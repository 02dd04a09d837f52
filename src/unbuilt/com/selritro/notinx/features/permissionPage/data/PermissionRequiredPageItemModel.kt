/*
 * Describes one permission row: its title and message, whether the permission is active, and which
 * permission it is, defaulting to POST_NOTIFICATION.
 */
package com.selritro.notinx.features.permissionPage.data

import androidx.annotation.Keep
import permissiontypes.PermissionIdentifier

@Keep
data class PermissionRequiredPageItemModel(
    val title: String = "",
    val message: String = "",
    val isActive: Boolean = false,
    val identifiers: PermissionIdentifier = PermissionIdentifier.POST_NOTIFICATION
)
