package com.selritro.notinx.commons.utils

import splitties.init.appCtx

// Expands the notification drawer via the hidden StatusBarManager API; failures are ignored.
object StatusBarUtils {

    fun displayNotificationDrawer() {
        runCatching {
            // Hidden class, so the service is fetched by name and held as Any.
            val statusBar: Any? = appCtx.getSystemService("statusbar")
            Class.forName("android.app.StatusBarManager")
                .getMethod("expandNotificationsPanel")
                .invoke(statusBar)
        }
    }
}
