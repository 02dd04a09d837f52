/*
 * Blocks one notification handed over by the listener service. When the block switch is on and the
 * notification is not ongoing, the service cancels the notification, the stored block total grows
 * by one, and a count notification follows.
 */
package app.notification.listener

import android.service.notification.StatusBarNotification
import app.notification.NotificationHelper
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService
import timber.log.Timber

/**
 * Cancels a non-ongoing notification when notification blocking is enabled and updates the
 * blocked notifications counter.
 */
public class BlockNotificationAction(
    private val notification: StatusBarNotification,
    private val service: MyNotificationListenerService
) {

    public suspend fun blockNotification() {
        if (!SwitchStatusValues.isEnabled(SwitchIdentifier.BLOCK_OTHER_APP_NOTIFICATION)) return

        Timber.d("blockNotification: isOngoing==>>${notification.isOngoing}")
        // Ongoing notifications are never cancelled or counted.
        if (notification.isOngoing) return

        service.cancelNotification(notification.key)

        // Example: a stored total of 4 becomes 5.
        val blockedCount = SwitchStatusValues.getFeatureCount(SwitchIdentifier.TOTAL_BLOCK_NOTIFICATIONS)
        SwitchStatusValues.setFeatureCount(blockedCount + 1, SwitchIdentifier.TOTAL_BLOCK_NOTIFICATIONS)

        // Runs only after the new total is stored.
        NotificationHelper.showBlockCountNotification()
    }

}
