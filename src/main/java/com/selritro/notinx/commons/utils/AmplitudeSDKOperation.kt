/*
 * Holds one static helper that logs click events to Amplitude.
 */
package com.selritro.notinx.commons.utils

import com.amplitude.api.Amplitude
import org.json.JSONObject

/** Analytics: each click is an Amplitude event named after the control, with the page as a property. */
object AmplitudeSDKOperation {
    fun amplitudeLogEventClick(pageName: String, eventName: String) {
        // Each call sends a fresh JSONObject holding only page_name.
        Amplitude.getInstance().logEvent(eventName, JSONObject().put("page_name", pageName))
    }
}
