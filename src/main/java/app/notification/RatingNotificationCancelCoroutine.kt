package app.notification

import android.app.NotificationManager
import android.content.Context
import app.AppContextHolder
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository

internal suspend fun cancelRatingNotification() {
    // Recorded before cancelling, so the rating stays marked as given even if the cancel fails.
    PremiumStatusRepository.recordFeatureEvent(1, PremiumFeature.IS_RATING_GIVEN)

    runCatching {
        val context = AppContextHolder.context()
        // Must match the id that showRatingNotification posts with.
        val notificationId = -1107177510
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
}
