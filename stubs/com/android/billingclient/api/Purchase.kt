// Stand-in for Google Play Billing's purchase (see BillingClient.kt): what the account holds of a
// product. Only the members the app reads.
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseState: Int, val isAcknowledged: Boolean, val purchaseToken: String) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
