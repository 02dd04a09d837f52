package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.selritro.notinx.R
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.transparentPage.TransparentActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import splitties.bundle.putExtras
import splitties.init.appCtx

/**
 * Posts a status notification with the total blocked count that opens TransparentActivity.
 */
suspend fun NotificationHelper.showBlockCountNotification() {

    val channelName = appCtx.getString(R.string.notification_channel_name_miscellaneous)

    val channelDescription = appCtx.getString(R.string.notification_channel_description_miscellaneous)

    val openFrom = TransparentPageOpenIdentifiers.FOCUSX_FOR_HISTORY
    val notificationId = -1186055190

    val actionIntent = Intent(appCtx, TransparentActivity::class.java)
    // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK clears the
    // task it lands in.
    actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    // Write the page settings into the intent's extras
    actionIntent.putExtras(TransparentActivity.ExtrasSpec) {
        mOpenFrom = openFrom
        mNotificationId = notificationId
    }
    // notificationId is used as the request code to keep this PendingIntent apart from the
    // other notifications.
    val intent = PendingIntent.getActivity(
        appCtx, notificationId, actionIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        val channel = NotificationChannel(
            "block_notification_count_main_action",
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setDescription(channelDescription)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        channel.setSound(null, null)
        (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
        NotificationCompat.Builder(
            appCtx,
            "block_notification_count_main_action"
        )
    } else {
        NotificationCompat.Builder(appCtx, "block_notification_count_main_action")
    }

    val text = appCtx.getString(R.string.notification_block_count_detail)
    val blockCount = SwitchStatusValues.getFeatureCount(SwitchIdentifier.TOTAL_BLOCK_NOTIFICATIONS)

    builder.color = ContextCompat.getColor(
        appCtx,
        R.color.text_system_primary_color
    )
    builder.setContentTitle(
        appCtx.getString(R.string.app_name)
    )
    // For example, text "Blocked" and count 12 give "Blocked : 12".
    builder.setContentText("$text : $blockCount")
    builder.priority = -1
    builder.setCategory(Notification.CATEGORY_STATUS)
    builder.setVisibility(Notification.VISIBILITY_SECRET)
    builder.setSmallIcon(R.drawable.ic_notification_small_productive)

    builder.setSound(null)

    builder.setContentIntent(intent)
    builder.setDefaults(0)

    runCatching {
        val context = appCtx
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
    }
}
