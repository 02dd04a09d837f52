/*
 * A file-private singleton callback that writes a Timber debug line whenever it is invoked.
 */
package com.selritro.notinx.features.allaDexPage.components

import timber.log.Timber

private object HistoryItemViewClickLog : () -> Unit {
    override fun invoke() {
        Timber.d("==>>click")
    }

}
