/*
 * Stops the rating prompt for good: once the given flag is set, showRatingNotification no longer
 * posts it, and the prompt already shown is removed.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import splitties.init.appCtx

internal suspend fun cancelRatingNotification() {
    // Recorded before cancelling, so the rating stays marked as given even if the cancel fails.
    SwitchStatusValues.setRatingGivenStatus(1)

    runCatching {
        // Must match the id that showRatingNotification posts with.
        val notificationId = -1107177510
        // A failed service lookup or cast is caught in the same way as a failed cancel.
        val notificationManager =
            appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
}
