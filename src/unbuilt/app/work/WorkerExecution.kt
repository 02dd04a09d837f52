/*
 * Runs a CoroutineWorker's work once and routes its outcome, either a value or a failure, onward.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun executeWork(
    worker: CoroutineWorker
) {
    // Any Throwable from f, or from B.j itself, is handed to B.k and not rethrown.
    try {
        val result = worker.f()
        worker.B.j(result)
    } catch (t: Throwable) {
        worker.B.k(t)
    }
}
