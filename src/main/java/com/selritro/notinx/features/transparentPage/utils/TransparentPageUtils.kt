/*
 * Builds and starts the intent for TransparentActivity, carrying a TransparentPageOpenIdentifiers
 * value for why it opened, and logs clicks through AmplitudeSDKOperation with "transparent_page"
 * as the fixed first argument.
 */
package com.selritro.notinx.features.transparentPage.utils

import android.content.Intent

import com.selritro.notinx.commons.utils.AmplitudeSDKOperation
import com.selritro.notinx.features.transparentPage.TransparentActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers

import splitties.bundle.putExtras
import splitties.init.appCtx

object TransparentPageUtils {

    fun amplitudeEventTransparentPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            "transparent_page",
            eventName
        )
    }

    fun openTransparentActivity(openFrom: TransparentPageOpenIdentifiers) {
        appCtx.startActivity(transparentActivityIntent(openFrom))
    }

    fun transparentActivityIntent(openFrom: TransparentPageOpenIdentifiers): Intent {
        return Intent(appCtx, TransparentActivity::class.java).apply {
            // Starting from the application context needs NEW_TASK, and CLEAR_TASK also removes
            // any activities already in that task before this one starts.
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Writes openFrom into mOpenFrom of TransparentActivity.ExtrasSpec, which splitties
            // stores in the intent's extras.
            putExtras(TransparentActivity.ExtrasSpec) { mOpenFrom = openFrom }
        }
    }

}
