package app.billing

import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.delegate.H_2
import app.coroutine.delegate.I_2
import app.coroutine.delegate.b_2
import app.coroutine.delegate.i
import app.coroutine.delegate.j_2

/**
 * Maps each upstream value by mode. A value of the wrong type for its mode throws
 * ClassCastException instead of emitting.
 */
class BillingStateMapper(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // true when the count is positive
                val active = (value as Number).toInt()
                downstream.emit(active > 0)
            }
            1 -> {
                // true when the sku is purchased and acknowledged
                downstream.emit(value as SkuState == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
            2 -> {
                // true when a switch status exists and is non-zero
                val model = value as SwitchStatusItemModel?
                downstream.emit(model != null && model.status != 0L)
            }
            3 -> {
                // true when a switch status exists and is non-zero
                val model = value as SwitchStatusItemModel?
                downstream.emit(model != null && model.status != 0L)
            }
            else -> {
                // unwraps a DataStore state, rethrowing its stored exceptions
                val message = value as H_2<*>
                // Only b_2 reaches downstream. The other listed types end collection with an
                // exception.
                when (message) {
                    is j_2<*> -> throw message.a
                    is i<*> -> throw message.a
                    is b_2<*> -> downstream.emit(message.a)
                    is I_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                }
            }
        }
    }
}
