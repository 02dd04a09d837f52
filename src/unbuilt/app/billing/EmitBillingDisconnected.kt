/*
 * Reports the billing connection as lost by emitting false on isConnected.
 */
package app.billing

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

internal suspend fun BillingDataSource.emitBillingDisconnected() {
    isConnected.emit(false)
}
