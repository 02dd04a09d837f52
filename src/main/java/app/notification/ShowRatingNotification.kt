/*
 * Handles completing a note from its notification. The note is marked complete, and a rating
 * prompt is posted once enough notes are completed and no rating is recorded. The note's own
 * notification is then removed. The prompt uses a custom layout whose head text carries the
 * completed count, and a tap on it opens NotificationActionActivity with the rating action.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionService.Companion.Actions
import com.selritro.notinx.database.allaDex.NotesDataValues
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import splitties.init.appCtx

internal suspend fun showRatingNotification(
    timeInMillis: Long,
    notificationIdToCancel: Int
) {
    // Marks the note with this key completed (note_status 1).
    AppDatabase.getInstance().notesDao().markNoteAsComplete(timeInMillis)

    val archiveCount = NotesDataValues.getCompletedNoteCount()
    // E.g. a count of 3 with no rating given posts the prompt; a count of 2, or any count after
    // cancelRatingNotification, does not.
    val isRatingGiven = SwitchStatusValues.getRatingGivenStatus()

    // Shown only from the third archived note on, and never once the rating is recorded as given.
    if (archiveCount >= 3 && !isRatingGiven) {
        val notificationChanelName = appCtx.getString(R.string.notification_channel_name_miscellaneous)
        val notificationChanelDescription = appCtx.getString(R.string.notification_channel_description_miscellaneous)
        // Shared with cancelRatingNotification, and also used as the PendingIntent request code.
        val notificationId = -1107177510

        val intent = Intent(appCtx, NotificationActionActivity::class.java)
        intent.action = Actions.RATING_MAIN_ACTION
        // The extra carries the prompt's id to NotificationActionActivity.
        intent.putExtra("notificationId", notificationId)
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with this request
        // code; FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            appCtx,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val view = RemoteViews(appCtx.packageName, R.layout.rating_notification)
        // 999 in the resource text becomes the count; e.g. 5 completed notes put 5 in its place.
        val contentText =
            appCtx.getString(R.string.satisfied_with_plan_productive).replace("999", "$archiveCount")
        view.setTextViewText(R.id.rating_tv_satisfied_head, contentText)

        // The fixed id lets cancelRatingNotification remove this prompt.
        NotificationHelper.showNotification(
            title = appCtx.getString(R.string.app_name),
            text = contentText,
            notificationId = notificationId,
            view = view,
            pendingIntent = pendingIntent,
            channelId = "rating_main_action",
            channelName = notificationChanelName,
            channelDescription = notificationChanelDescription,
            isOngoing = true
        )
    }

    // The triggering notification is dismissed on both paths, and any failure here is ignored.
    runCatching {
        val notificationManager =
            appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationIdToCancel)
    }
}
