package app.ui

class ProducerCollector(val owner: CollectorHost) {
    // Applies the reducer and publishes the result only when the state changed.
    suspend fun collect(block: (StoreState) -> StoreState) {
        val next = block(owner.state)
        // Equal states are not emitted again, so collectors only see real changes.
        if (next != owner.state) {
            owner.state = next
            owner.updates.emit(next)
        }
    }
}
