/*
 * Shows ReviewContent in a screen that finishes when touched outside, then requests an in-app
 * review flow from the Play review manager and launches it over this activity when the request
 * succeeds.
 */
package com.selritro.notinx.features.ratingPage.inAppReview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.android.play.core.review.ReviewManagerFactory
import reviewui.ReviewContent
import splitties.init.appCtx
import timber.log.Timber

class InAppReviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
        setContent { ReviewContent(this) }

        val reviewManager = ReviewManagerFactory.create(appCtx)
        // The request completes asynchronously, so the log below marks the request and not its
        // result; a failed task launches nothing and is not logged.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(this@InAppReviewActivity, reviewInfo)
            }
        }
        Timber.d("InAppReviewActivity: review flow requested")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("InAppReviewActivity: destroyed")
    }
}
