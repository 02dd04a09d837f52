package com.selritro.notinx.commons.utils.workManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppDataCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Always returns success, so WorkManager never retries a run of this worker.
     */
    override fun doWork(): Result {
        c5.a_2.u()
        // Records the time of this periodic run as a user property
        val identify = Identify().append("periodic3hWorker", y7.b_2().w)
        Amplitude.getInstance().identify(identify)
        return Result.success()
    }
}
