/*
 * Launches InAppReviewActivity through a Compose rule and reads the PlayCore log tag to check two
 * steps in order: a review request, then the launch of the review flow. A click on the root must
 * then finish the activity.
 */
package com.selritro.notinx.features.ratingPage.inAppReview

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.selritro.notinx.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class InAppReviewActivityTest : AppTest() {
    @get:Rule
    val rule = createAndroidComposeRule<InAppReviewActivity>()

    @Test
    fun runsTheReviewFlowAndFinishes() {
        rule.waitForIdle()
        // Each message is cut to the text between ": " and " (", so "x: launchReviewFlow (y)"
        // yields launchReviewFlow.
        val steps = ShadowLog.getLogsForTag("PlayCore").map { it.msg.substringAfter(": ").substringBefore(" (") }
        assertEquals(listOf("requestInAppReview", "launchReviewFlow"), steps)

        rule.onRoot().performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
