package app.notification.listener

import android.service.notification.StatusBarNotification
import app.logging.LoggerHolder
import app.notification.NotificationHelper
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService

/**
 * Cancels a non-ongoing notification when notification blocking is enabled and updates the
 * blocked notifications counter.
 */
public class BlockNotificationAction(
    private val notification: StatusBarNotification,
    private val service: MyNotificationListenerService
) {

    public suspend fun runStep() {
        // With blocking off, nothing is cancelled and the counter is unchanged.
        if (!PremiumStatusRepository.isEnabled(PremiumFeature.BLOCK_OTHER_APP_NOTIFICATION)) return

        notification.isOngoing
        LoggerHolder.log()
        // Ongoing notifications are never cancelled or counted.
        if (notification.isOngoing) return

        service.cancelNotification(notification.key)

        val blockedCount = PremiumStatusRepository.count(PremiumFeature.TOTAL_BLOCK_NOTIFICATIONS)
        // Stores the previous total plus one, e.g. 7 becomes 8, before the count notification is
        // shown.
        PremiumStatusRepository.increment(blockedCount + 1, PremiumFeature.TOTAL_BLOCK_NOTIFICATIONS)

        NotificationHelper.showBlockCountNotification()
    }

}
