/*
 * Forwards a notification-action click to Amplitude analytics, always under the page name
 * "notification_action".
 */
package com.selritro.notinx.commons.utils.notificationUtils

import com.selritro.notinx.commons.utils.AmplitudeSDKOperation

object NotificationUtils {


    /**
     * amplitude event for notification action clicking
     * @param eventName
     */
    fun amplitudeEventNotificationActionPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            pageName = "notification_action",
            eventName = eventName
        )
    }
}
