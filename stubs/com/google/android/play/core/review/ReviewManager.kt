// Stand-in for Google Play's in-app review (com.google.android.play:review). The real library asks the Play
// Store app's review service, which cannot be had here (without it every request fails), so this one answers
// a request with a ReviewInfo and launches the flow without showing a card; like the real library it logs
// its steps under the "PlayCore" tag. Tasks are the real play-services-tasks. Only the members the app calls.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void>
}

class ReviewInfo internal constructor()

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = StandInReviewManager(context.packageName)
}

private class StandInReviewManager(private val packageName: String) : ReviewManager {
    override fun requestReviewFlow(): Task<ReviewInfo> {
        Log.i("PlayCore", "ReviewService : requestInAppReview ($packageName)")
        return Tasks.forResult(ReviewInfo())
    }

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        Log.i("PlayCore", "ReviewService : launchReviewFlow (${activity.localClassName})")
        return Tasks.forResult(null)
    }
}
