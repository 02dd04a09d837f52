/*
 * Helpers for the rating page log clicks under "rating_page", clear the rating notification by its
 * fixed id, and start Google Play's in-app review flow from an Activity.
 */
package com.selritro.notinx.features.ratingPage.utils

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation
import com.selritro.notinx.commons.utils.notificationUtils.NotificationDisplayUtils

import splitties.init.appCtx

object RatingPageUtils {

    fun amplitudeEventRatingPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick("rating_page", eventName)
    }

    suspend fun hideRatingNotification() {
        NotificationDisplayUtils.clearNotifications(-1107177510)
    }

    fun inAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(appCtx)
        // Requesting review info is asynchronous; if it fails, nothing is shown or logged. The
        // launch listener ignores its result, so the event is logged whenever the flow completes.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { _ ->
                    amplitudeEventRatingPage("in_app_rating_show")
                }
            }
        }
    }

}
