/*
 * Helpers for the terms-agreement screen that log clicks under a fixed page label and open links
 * in another app.
 */
package com.selritro.notinx.features.agreeTermsPage.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation

object AgreeTermsPageUtils {

    fun amplitudeEventSwitchPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick("agree_terms_page", eventName)
    }

    fun openUrls(context: Context, url: String) {
        // Any exception, such as no app able to handle the URI, is swallowed, so the call does
        // nothing.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

}
