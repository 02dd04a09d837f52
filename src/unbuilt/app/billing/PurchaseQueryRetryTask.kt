package app.billing

import F3.s_2
import a.N
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource

// Queries purchases with a copy of the given parameters.
internal suspend fun BillingDataSource.purchaseQueryRetryTask(purchaseQuery: s_2): Any? {
    // Same call as purchaseQueryTask; this function itself performs no retry.
    return billingClient.N(s_2(purchaseQuery))
}
