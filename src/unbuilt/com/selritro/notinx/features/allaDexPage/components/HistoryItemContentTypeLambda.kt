/*
 * Maps a list index to a content type by applying the wrapped function to the item at that index.
 */
package com.selritro.notinx.features.allaDexPage.components

class HistoryItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items.get(index))
    }
}
