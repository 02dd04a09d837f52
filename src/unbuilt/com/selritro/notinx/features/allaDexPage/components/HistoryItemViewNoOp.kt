/*
 * A file-private singleton zero-argument callback whose invocation has no effect.
 */
package com.selritro.notinx.features.allaDexPage.components

private object HistoryItemViewNoOp : () -> Unit {
    override fun invoke() {
        // do nothing
    }

}
