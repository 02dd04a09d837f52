/*
 * Schedules AppDataCheckWorker through WorkManager to run about every 180 minutes as unique
 * periodic work.
 */
package com.selritro.notinx.commons.utils.workManager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object WorkerUtils {

    fun initAppDataCheckWorker(context: Context) {
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            AppDataCheckWorker::class.java,
            180L,
            TimeUnit.MINUTES
        ).build()

        // Under the fixed name AppDataChecker, KEEP leaves any already scheduled request and its
        // timing in place instead of adding a second one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "AppDataChecker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )

    }

}
