/*
 * Network helpers: one checks connectivity through the active network, and the other builds an
 * intent that opens the system settings.
 */
package com.selritro.notinx.features.internetPage.utils

import android.content.Intent
import android.net.NetworkInfo
import android.provider.Settings
import splitties.systemservices.connectivityManager
import timber.log.Timber

object InternetPageUtils {

    fun isOnline(): Boolean {
        try {
            val networkInfo: NetworkInfo? =
                connectivityManager.activeNetworkInfo

            // Returns true only when an active network exists and reports itself as connected, so
            // having no network gives false.
            return networkInfo != null && networkInfo.isConnected
        } catch (exception: Exception) {
            Timber.d(exception)
        }
        return false
    }

    fun settingPageIntent(): Intent {
        return Intent(Settings.ACTION_SETTINGS)
    }

}
