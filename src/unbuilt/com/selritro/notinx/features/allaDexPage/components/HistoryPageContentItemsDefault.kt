/*
 * A file-private singleton function that ignores its argument and always returns null.
 */
package com.selritro.notinx.features.allaDexPage.components

private object HistoryPageContentItemsDefault : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return null
    }
}
