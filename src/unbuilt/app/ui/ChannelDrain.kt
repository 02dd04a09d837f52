/*
 * Keeps asking the host to process its next item while the scope reports running.
 */
package app.ui

import coroutines.ScopeChecks
import coroutines.TaskScope

class ChannelDrain(val owner: CollectorHost) {
    suspend fun drain(scope: TaskScope) {
        while (ScopeChecks.isRunning(scope)) {
            CollectorHost.processNext(owner)
        }
    }
}
