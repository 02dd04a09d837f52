package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.AppContextHolder
import app.feature.main.ResourceUtils
import app.notes.NotesDataSource
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity

internal suspend fun showRatingNotification(
    timeInMillis: Long,
    notificationIdToCancel: Int
) {
    // Skipped entirely when notesDatabase() returns null.
    AppContextHolder.component().notesDatabase()?.countArchivedNotes(to = timeInMillis)

    val archiveCount = NotesDataSource.countArchivedNotes()
    val isRatingGiven = PremiumStatusRepository.isFeatureActive(PremiumFeature.IS_RATING_GIVEN)

    // Shown only from the third archived note on, and never once the rating is recorded as given.
    if (archiveCount >= 3 && !isRatingGiven) {
        val notificationChanelName = NotificationChannelNames.NAME
        val notificationChanelDescription = NotificationChannelDescriptions.DESCRIPTION
        // Shared with cancelRatingNotification, and also used as the PendingIntent request code.
        val notificationId = -1107177510

        val intent = Intent(AppContextHolder.context(), NotificationActionActivity::class.java)
        intent.action = "rating_main_action"
        intent.putExtra("notificationId", notificationId)
        val pendingIntent = PendingIntent.getService(
            AppContextHolder.context(),
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val view = RemoteViews(AppContextHolder.context().packageName, R.layout.rating_notification)
        val contentText =
            ResourceUtils.getString(R.string.satisfied_with_plan_productive).replace("999", "$archiveCount")
        view.setTextViewText(R.id.rating_tv_satisfied_head, contentText)

        NotificationHelper.showNotification(
            title = ResourceUtils.getString(R.string.app_name),
            text = contentText,
            notificationId = notificationId,
            view = view,
            pendingIntent = pendingIntent,
            channelId = "rating_main_action",
            channelName = notificationChanelName,
            isOngoing = true
        )
    }

    // The triggering notification is dismissed on both paths, and any failure here is ignored.
    runCatching {
        val context = AppContextHolder.context()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationIdToCancel)
    }
}
