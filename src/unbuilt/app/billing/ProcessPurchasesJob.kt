/*
 * Emits the result of the purchase's a() call onto the data source's billingEvents flow,
 * suspending until it is delivered.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

suspend fun processPurchasesJob(
    billingDataSource: BillingDataSource,
    purchaselist: Purchase
) {
    billingDataSource.billingEvents.emit(purchaselist.a())
}
