package app.billing

import F3.s_2
import a.N
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

// Queries purchases with a copy of the given parameters.
internal suspend fun BillingDataSource.purchaseQueryTask(purchaseQuery: s_2): Any? {
    // Returns N's result untyped, so callers must cast it.
    return billingClient.N(s_2(purchaseQuery))
}
