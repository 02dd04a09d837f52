package app.notification.listener

import app.signal.SignalSource

public class WaitForSignal() {

    /**
     * Suspends until SignalSource.awaitSignal returns; does nothing else.
     */
    public suspend fun runStep() {
        SignalSource.awaitSignal()
    }

}
