package listener

import android.os.Binder
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService

/** The local binder MyNotificationListenerService returns to non-system callers: it hands out the service. */
class ListenerBinder(val service: MyNotificationListenerService) : Binder()
