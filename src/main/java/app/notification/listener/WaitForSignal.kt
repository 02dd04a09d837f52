package app.notification.listener

import kotlinx.coroutines.awaitCancellation

public class WaitForSignal() {

    /**
     * Suspends until its coroutine is cancelled; does nothing else.
     */
    public suspend fun waitUntilCancelled() {
        awaitCancellation()
    }

}
