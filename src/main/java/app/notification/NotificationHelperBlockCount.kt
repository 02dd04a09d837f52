package app.notification

// Pending: NotificationHelper's block-count notification, kept here (same body, as an extension, so
// `NotificationHelper.showBlockCountNotification()` still resolves) until TransparentActivity and its
// extras spec are in the build (issue 8). It joins NotificationHelper.kt then.

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.AppContextHolder
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository
import app.ui.utils.PendingIntentFactory
import com.selritro.notinx.R
import com.selritro.notinx.features.transparentPage.TransparentActivity
import transparent.page.OpenFrom
import transparent.page.TransparentPageSettings

/**
 * Posts a status notification with the total blocked count that opens TransparentActivity.
 */
suspend fun NotificationHelper.showBlockCountNotification() {

    val channelName = NotificationChannelNames.NAME

    val channelDescription = NotificationChannelDescriptions.DESCRIPTION

    val openFrom = OpenFrom.FOCUSX_FOR_HISTORY
    val notificationId = -1186055190

    val actionIntent = Intent(AppContextHolder.context(), TransparentActivity::class.java)
    // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK clears the
    // task it lands in.
    actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    // Write the page settings into the intent's extras
    val actionSettings = actionIntent.extras ?: Bundle()
    // The settings are bound to the bundle only while these writes run. The finally block
    // unbinds them even if a write throws.
    try {
        TransparentPageSettings.bind(actionSettings)
        TransparentPageSettings.openFromState = openFrom
        TransparentPageSettings.notificationIdState = notificationId
    } finally {
        TransparentPageSettings.bind(null)
    }
    // The written bundle becomes the extras before the PendingIntent captures the intent.
    actionIntent.replaceExtras(actionSettings)
    // notificationId is used as the request code to keep this PendingIntent apart from the
    // other notifications.
    val intent = PendingIntentFactory.getActivity(actionIntent, notificationId)

    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        ChannelFactory.prepare()
        val channel = ChannelFactory.createChannelForName(channelName)
        channel.setDescription(channelDescription)
        ChannelFactory.configureChannel(channel)
        ChannelFactory.finishChannel(channel)
        (AppContextHolder.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
        NotificationCompat.Builder(
            AppContextHolder.context(),
            "block_notification_count_main_action"
        )
    } else {
        NotificationCompat.Builder(AppContextHolder.context(), "block_notification_count_main_action")
    }

    val text = AppContextHolder.context().getString(R.string.notification_block_count_detail)
    val blockCount = PremiumStatusRepository.getFeatureCount(PremiumFeature.TOTAL_BLOCK_NOTIFICATIONS)

    builder.s = ContextCompat.getColor(
        AppContextHolder.context(),
        R.color.text_system_primary_color
    )
    builder.e = NotificationCompat.Builder.b(
        AppContextHolder.context().getString(R.string.app_name)
    )
    // For example, text "Blocked" and count 12 give "Blocked : 12".
    builder.f = NotificationCompat.Builder.b("$text : $blockCount")
    builder.j = -1
    builder.q = "status"
    builder.t = -1
    builder.y.icon = R.drawable.ic_notification_small_productive

    builder.y.sound = null
    builder.y.audioStreamType = -1
    builder.y.audioAttributes = AudioAttributesHelper.build(
        AudioAttributesHelper.usage(
            AudioAttributesHelper.contentType(AudioAttributesHelper.builder(), 4),
            5
        )
    )

    builder.g = intent
    builder.c(0)

    runCatching {
        val context = AppContextHolder.context()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.a())
    }
}
