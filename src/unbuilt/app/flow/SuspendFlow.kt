package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * Flow backed by [value]. [kind] 0 combines an array of flows, 1 emits [value] once,
 * anything else runs [value] as a flow block.
 */
class SuspendFlow(private val value: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = value as Array<Flow<Any?>>
                // Nothing is emitted until every flow has produced a value. Each change then emits
                // the latest values as a list in array order, and an empty array emits nothing.
                combineTransform<Any?, Any?>(*flows) { states -> emit(states.toList()) }.collect(collector)
            }
            1 -> collector.emit(value)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = value as suspend FlowCollector<Any?>.() -> Unit
                flow(block).collect(collector)
            }
        }
    }
}
