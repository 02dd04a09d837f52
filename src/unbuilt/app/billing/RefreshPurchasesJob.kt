/*
 * When recurrence is set, fetches SKU details again only after four hours of elapsed realtime
 * since the last fetch.
 */
package app.billing

import android.os.SystemClock
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import logging.LogHolder

suspend fun refreshPurchasesJob(
    recurrence: Boolean,
    billingDataSource: BillingDataSource
) {
        if (recurrence) {
            val now = SystemClock.elapsedRealtime()
            // The limit is 4*60*60*1000 = 14,400,000 ms; elapsedRealtime counts from boot, so
            // changing the wall clock doesn't affect it.
            if (now - billingDataSource.lastSkuDetailsTime > 4 * 60 * 60 * 1000) {
                billingDataSource.lastSkuDetailsTime = SystemClock.elapsedRealtime()
                LogHolder.logger.log()
                billingDataSource.fetchSkuDetails()
            }
        }
}
