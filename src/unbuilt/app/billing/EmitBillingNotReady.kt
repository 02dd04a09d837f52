/*
 * Resets isPaused to false; launchBillingFlow sets it true.
 */
package app.billing

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

internal suspend fun BillingDataSource.emitBillingNotReady() {
    isPaused.emit(false)
}
