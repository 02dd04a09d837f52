/*
 * Starts the app's automatic background features: it schedules the data-check worker, restores the
 * active-note notification only when the deathless-notification switch is on, then starts the
 * notes-history service.
 */
package com.selritro.notinx.features.appStayTuned

import android.content.Context
import com.selritro.notinx.commons.utils.workManager.WorkerUtils
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.services.NotesHistoryService
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils

object AppStayTunedUtils {

    /**
     * Must be called from a coroutine, and its three steps run one after another in this order.
     */
    suspend fun initAutoStartFeatures(context: Context) {
        WorkerUtils.initAppDataCheckWorker(context)
        if (SwitchStatusValues.getNotificationNoteDeathlessStatus()) {
            AllaDexPageUtils.recoverActiveNoteNotificationAfterBoot()
        }
        AllaDexPageUtils.notesHistoryServiceAction(
            NotesHistoryService.ServiceAction.START,
            true,
            3
        )
    }

}
