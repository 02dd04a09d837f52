package app.billing

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

// Loads the SKU details and the current purchases, then reports the billing connection as ready.
internal suspend fun BillingDataSource.connectBillingSource() {
    // isConnected becomes true only after both loads have returned.
    fetchSkuDetails()
    refreshPurchases()
    isConnected.emit(true)
}
