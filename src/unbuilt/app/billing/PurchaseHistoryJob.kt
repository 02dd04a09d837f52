/*
 * Runs a purchase history query on the data source's billing client with a new request built from
 * the given one, and returns its result.
 */
package app.billing

import app.callbacks.PurchaseQueries
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import purchases.PurchaseHistoryRequest

suspend fun purchaseHistoryJob(
    billingDataSource: BillingDataSource,
    request: PurchaseHistoryRequest
): Any? {
    return PurchaseQueries.queryHistory(
        billingDataSource.billingClient,
        PurchaseHistoryRequest(request)
    )
}
