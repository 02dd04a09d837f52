/*
 * Maps a list index to a key by applying the wrapped function to the item at that index.
 */
package com.selritro.notinx.features.allaDexPage.components

class HistoryItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return this.key.invoke(this.items.get(index))
    }
}
