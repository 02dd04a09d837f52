/*
 * Logs click events to Amplitude under one of three fixed screen categories, and opens a URL in
 * whichever app handles it. The three logging methods differ only in the category string they pass
 * ahead of the caller's event name.
 */
package com.selritro.notinx.features.premiumPage.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation

object PremiumPageUtils {

    fun amplitudeEventIntroPremiumPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            "intro_premium_page",
            eventName
        )
    }

    fun amplitudeEventPremiumPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            "premium_page",
            eventName
        )
    }

    fun amplitudeEventPurchaseSuccess(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            "purchase_success",
            eventName
        )
    }


    fun openUrls(context : Context,url : String){
        // Failures (e.g. no app can handle the URL) are ignored
        runCatching {
            // Uri.parse does not validate its input, so a malformed url only shows up as a
            // startActivity failure.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
