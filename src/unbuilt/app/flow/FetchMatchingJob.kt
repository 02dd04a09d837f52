/*
 * Gathers the registry calls matching the spec, merges their tracked flows and reports each
 * distinct combined state to the listener along with the spec.
 */
package app.flow

import calls.FetchCall
import kotlinx.coroutines.flow.distinctUntilChanged
import registry.MatchRegistry
import specs.SpecHolder

class FetchMatchingJob(
    private val registry: MatchRegistry,
    private val spec: SpecHolder,
    private val collector: StateListener,
) {
    /** Combines the flows of every registry item matching [spec] and reports each change. */
    suspend fun run() {
        val matching = ArrayList<FetchCall>()
        for (call in registry.items) if (call.matches(spec)) matching.add(call)
        val combined =
            matching
                .map { call: FetchCall -> call.track() }
                .toTypedArray()
        // Kind 0 combines the array and emits a list of each call's latest state; a list equal to
        // the previous one is dropped before the listener.
        val tracked = SuspendFlow(combined, 0).distinctUntilChanged()
        tracked.collect { collector.onStateChanged(spec, it) }
    }
}
