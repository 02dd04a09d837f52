/*
 * Starts TransparentActivity with the intent that TransparentPageUtils builds for SHOW_RATING_PAGE
 * and follows what it starts. A resolve entry for the market details link is registered first, so
 * that view intent has a handler. The activity must start that link and already be finishing.
 * After the main looper advances two seconds, it must also start InAppReviewActivity.
 */
package com.selritro.notinx.features.transparentPage

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.selritro.notinx.AppTest
import com.selritro.notinx.features.ratingPage.inAppReview.InAppReviewActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.features.transparentPage.utils.TransparentPageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx
import java.time.Duration

class TransparentActivityTest : AppTest() {
    @Test
    fun ratingPageOpensTheStoreListingThenTheReview() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appCtx.packageName}"))
        shadowOf(appCtx.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val activity = Robolectric.buildActivity(
            TransparentActivity::class.java,
            TransparentPageUtils.transparentActivityIntent(TransparentPageOpenIdentifiers.SHOW_RATING_PAGE)
        ).setup().get()
        val app = shadowOf(activity.application)
        // nextStartedActivity removes the store intent, so the later read gets the next started
        // activity.
        assertEquals(store.data, app.nextStartedActivity.data)
        assertTrue(activity.isFinishing)

        // Advancing the looper clock by two seconds runs delayed posts due within that window. A
        // review start scheduled later than that would fail the assertion below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(InAppReviewActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
