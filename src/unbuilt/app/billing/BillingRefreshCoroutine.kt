/*
 * Adds a suspend extension that only calls refreshPurchases on BillingDataSource.
 */
package app.billing

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

internal suspend fun BillingDataSource.runBillingRefresh() {
    refreshPurchases()
}
