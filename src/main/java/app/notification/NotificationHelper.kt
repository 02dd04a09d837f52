package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.AppContextHolder
import app.logging.LoggerHolder
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository
import app.ui.utils.PendingIntentFactory
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionBroadCast
import com.selritro.notinx.features.transparentPage.TransparentActivity
import transparent.page.OpenFrom
import transparent.page.TransparentPageSettings

object NotificationHelper {

    /**
     * Posts one notification on channelId, and on Android O and later it registers the channel
     * first. The same view is set as both u and v.
     */
    fun showNotification(
        title: String,
        text: String,
        notificationId: Int,
        view: RemoteViews,
        pendingIntent: PendingIntent,
        channelId: String,
        channelName: String,
        isOngoing: Boolean
    ) {
        LoggerHolder.instance.log()


        // Channels exist only from Android O; older versions ignore channelId.
        val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = AppContextHolder.context()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            ChannelFactory.prepare()
            val channel = ChannelFactory.createChannel(channelName, channelId)
            // Registering an id that already exists is allowed, so this is safe to run on every
            // post.
            notificationManager.createNotificationChannel(channel)

            NotificationCompat.Builder(AppContextHolder.context(), channelId)
        } else {

            NotificationCompat.Builder(AppContextHolder.context(), channelId)
        }

        mBuilder.y.`when` = 0
        mBuilder.c(4)
        mBuilder.d(NotificationCompat.FLAG_ONGOING_EVENT, isOngoing)
        mBuilder.y.icon = R.drawable.ic_notification_small_productive
        mBuilder.g = pendingIntent
        mBuilder.e = NotificationCompat.Builder.b(title)
        mBuilder.f = NotificationCompat.Builder.b(text)
        mBuilder.u = view
        // Auto-cancel is cleared, so tapping the notification does not dismiss it.
        mBuilder.d(NotificationCompat.FLAG_AUTO_CANCEL, false)
        // Progress bar values
        val maxProgress = 100
        // Fixed at 50 of 100 and determinate, not tied to any work.
        val currentProgress = 50
        val indeterminate = false
        mBuilder.m = maxProgress
        mBuilder.n = currentProgress
        mBuilder.o = indeterminate
        mBuilder.t = 1

        mBuilder.v = view
        // Failures from the lookup or from notify are swallowed, and the caller gets no signal.
        runCatching {
            val context = AppContextHolder.context()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, mBuilder.a())
        }
    }

    /**
     * Posts a status notification with the total blocked count that opens TransparentActivity.
     */
    suspend fun showBlockCountNotification() {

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

    /**
     * Posts a note with tick and close buttons, and makes it ongoing only while
     * NOTIFICATION_NOTE_MAKE_STICKY is active.
     */
    suspend fun showNoteNotification(text: String, noteId: Long, notificationId: Int) {
        val notificationChanelName = NotificationChannelNames.NAME
        val notificationChanelDescription = NotificationChannelDescriptions.DESCRIPTION

        //MAIN ACTION

        val intentMain = Intent(AppContextHolder.context(), NotificationActionActivity::class.java)
        intentMain.action = "note_main_action"
        intentMain.putExtra("notificationId", notificationId)
        val pendingIntentMain = PendingIntentFactory.getActivity(intentMain, notificationId)

        //MAIN ACTION

        //CHECK BOX ACTION
        val intent = Intent(AppContextHolder.context(), NotificationActionBroadCast::class.java)
        @Suppress("LocalVariableName") val CHECK_BOX_ACTION = "note_check_box_action"
        intent.action = CHECK_BOX_ACTION
        intent.putExtra("notificationId", notificationId)
        intent.putExtra("noteKey", noteId)
        // The close broadcast below shares this request code and target. Only the action differs,
        // and because the action takes part in PendingIntent matching, the two intents stay
        // separate instead of overwriting each other.
        val pendingIntent = PendingIntent.getBroadcast(
            AppContextHolder.context(),
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //CHECK BOX ACTION

        //CLOSE NOTE ACTION

        val intentClose = Intent(
            AppContextHolder.context(),
            NotificationActionBroadCast::class.java
        )
        @Suppress("LocalVariableName") val CLOSE_NOTE_ACTION = "note_close_action"
        intentClose.action = CLOSE_NOTE_ACTION
        intentClose.putExtra("notificationId", notificationId)
        intentClose.putExtra("noteKey", noteId)
        // This has the same request code as the tick intent, so changing either action string to
        // match would merge the two.
        val pendingIntentClose = PendingIntent.getBroadcast(
            AppContextHolder.context(),
            notificationId,
            intentClose,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //CLOSE NOTE ACTION

        val view =
            RemoteViews(AppContextHolder.context().packageName, R.layout.note_notification_small)
        view.setTextViewText(R.id.small_tv_note_text, text)
        view.setOnClickPendingIntent(R.id.small_iv_note_tick, pendingIntent)
        view.setOnClickPendingIntent(R.id.small_iv_note_close, pendingIntentClose)

        LoggerHolder.instance.log()

        val title = AppContextHolder.context().getString(R.string.app_name)
        // When the feature is inactive, the note is posted without the ongoing flag.
        val isOngoing = PremiumStatusRepository.isFeatureActive(PremiumFeature.NOTIFICATION_NOTE_MAKE_STICKY)

        showNotification(
            title = title,
            text = text,
            notificationId = notificationId,
            view = view,
            pendingIntent = pendingIntentMain,
            channelId = "note_main_action",
            channelName = notificationChanelName,
            isOngoing = isOngoing
        )
    }
}
