/*
 * Periodic WorkManager job that writes the current time onto the Amplitude user profile and always
 * returns success, so WorkManager never retries it.
 */
package com.selritro.notinx.commons.utils.workManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.joda.time.DateTime
import timber.log.Timber

class AppDataCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override fun doWork(): Result {
        Timber.d("AppDataCheckWorker: periodic run")
        // Records the time of this periodic run as a user property
        val identify = Identify().append("periodic3hWorker", DateTime().millis)
        Amplitude.getInstance().identify(identify)
        return Result.success()
    }
}
