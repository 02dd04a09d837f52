/*
 * Schedules the app data check worker as periodic unique work, makes the test driver run one
 * period, and checks four things: the log line, the state after the run, the attempt count, and
 * the result of a directly built worker.
 */
package com.selritro.notinx.commons.utils.workManager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.selritro.notinx.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class AppDataCheckWorkerTest : AppTest() {
    /**
     * Filled by the Tree planted in the test and read after the run.
     */
    private val logged = mutableListOf<String>()

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun scheduledWorkerRunsAndSucceeds() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkerUtils.initAppDataCheckWorker(context)
        val workManager = WorkManager.getInstance(context)
        val work = workManager.getWorkInfosForUniqueWork("AppDataChecker").get().single()
        // 180 × 60 000 ms = 10 800 000 ms, a three-hour repeat interval.
        assertEquals(180 * 60_000L, work.periodicityInfo!!.repeatIntervalMillis)

        // The test WorkManager runs work on a synchronous executor by default, so the run has
        // finished when this call returns.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setPeriodDelayMet(work.id)
        assertTrue(logged.any { it.startsWith("AppDataCheckWorker") })
        val after = workManager.getWorkInfoById(work.id).get()!!
        // After a successful run, periodic work goes back to ENQUEUED for its next period, and
        // success leaves the attempt count at 0.
        assertEquals(WorkInfo.State.ENQUEUED, after.state)
        assertEquals(0, after.runAttemptCount)
        // This worker is built outside WorkManager and its doWork is called directly. So only the
        // worker's own result is compared.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<AppDataCheckWorker>(context).build().doWork())
    }
}
