/*
 * Composes the screen of the in-app review activity.
 */
package reviewui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The in-app review page itself shows nothing (the review card is the store's): a transparent screen that
 * closes the activity when tapped.
 */
@Composable
fun ReviewContent(activity: Activity) {
    // A null indication with its own MutableInteractionSource drops the ripple, so the screen
    // stays invisible when tapped; the tap target fills the window.
    Box(
        Modifier
            .fillMaxSize()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { activity.finish() }
    )
}
