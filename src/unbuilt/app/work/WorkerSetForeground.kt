/*
 * Extension on CoroutineWorker for setForeground: callers must expect IllegalStateException from
 * this suspend call, since completer.w.j is never reached.
 */
package app.work

import Y2.o_2
import androidx.work.CoroutineWorker

/**
 * foregroundInfo always throws, so the exception escapes before completer is reached.
 */
internal suspend fun CoroutineWorker.runSetForeground(completer: o_2) {
    completer.w.j(foregroundInfo())
}

// This worker provides no foreground info
private fun CoroutineWorker.foregroundInfo(): Any = throw IllegalStateException("Not implemented")
