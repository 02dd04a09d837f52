// Stand-in for Google Play Billing's client (the Play billing service cannot be reached here): only the
// members the app calls. It connects at once, knows the app's three products with a price each, and
// answers unpaid: the account holds no purchases and a billing flow ends without one. Only a test's own
// call (recordTestPurchase) puts a purchase on the account; no app code calls it. Nothing leaves the machine.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selritro.notinx.commons.utils.googleBillingUtils.GoogleBillingUtils
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import java.util.WeakHashMap

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

class PendingPurchasesParams private constructor() {
    class Builder {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(context: Context, private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * The params are ignored and build() works without this call, unlike Play Billing, whose
         * build() throws when pending purchases were not enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(context, listener ?: throw IllegalArgumentException("Please provide a valid listener."))
    }

    /** The purchases of this application's account. */
    private val purchases = accountOf(context)

    var isReady = false
        private set

    /**
     * Reports success before returning, on the caller's thread, unlike Play Billing, which binds
     * to the Play Store service and calls onBillingSetupFinished later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** Starts the flow; like a buyer who backs out, it ends without a purchase (USER_CANCELED). */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        synchronized(launched) { launched += params.productDetailsParamsList.map { it.productDetails.productId } }
        Handler(Looper.getMainLooper()).post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "no purchase in the stand-in"), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!isReady) return ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val found = params.productList.mapNotNull { product ->
            products.firstOrNull { it.productId == product.productId && it.productType == product.productType }
        }
        return ProductDetailsResult(BillingResult(BillingResponseCode.OK), found)
    }

    internal fun purchases(params: QueryPurchasesParams): PurchasesResult {
        if (!isReady) return PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val ofType = synchronized(purchases) {
            purchases.filter { purchase -> purchase.products.all { typeOf(it) == params.productType } }
        }
        return PurchasesResult(BillingResult(BillingResponseCode.OK), ofType)
    }

    /** Marks the account's purchase acknowledged; consume = true takes it off the account. */
    internal fun settle(purchaseToken: String, consume: Boolean): BillingResult = synchronized(purchases) {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val index = purchases.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index < 0) return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        if (consume) purchases.removeAt(index)
        else purchases[index] = Purchase(purchases[index].products, Purchase.PurchaseState.PURCHASED, true, purchaseToken)
        BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private val accounts = WeakHashMap<Context, MutableList<Purchase>>()
        private val launched = mutableListOf<String>()

        /** The app's products, with a price each; the type follows GoogleBillingUtils' lists. */
        private val products = listOf(
            ProductIdIdentifiers.INAPP_LIFETIME.value to ("$29.99" to 29_990_000L),
            ProductIdIdentifiers.SUB_MONTHLY.value to ("$1.99" to 1_990_000L),
            ProductIdIdentifiers.SUB_ANNUAL.value to ("$11.99" to 11_990_000L),
        ).map { (id, price) -> ProductDetails(id, typeOf(id), price.first, price.second) }

        private fun typeOf(productId: String) =
            if (productId in GoogleBillingUtils.SUBSCRIPTION_SKUS) ProductType.SUBS else ProductType.INAPP

        /**
         * Purchases are kept in memory per application context, so they vanish when the process
         * ends, unlike Play Billing, where they stay on the user's Google account.
         */
        private fun accountOf(context: Context) = synchronized(accounts) {
            accounts.getOrPut(context.applicationContext) { mutableListOf() }
        }

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** Test hook, called by tests only: puts a bought, not yet acknowledged purchase of productId on the account. */
        fun recordTestPurchase(context: Context, productId: String) {
            val purchases = accountOf(context)
            synchronized(purchases) {
                purchases += Purchase(listOf(productId), Purchase.PurchaseState.PURCHASED, false, "token-$productId-${purchases.size}")
            }
        }

        /** Test hook, read by tests only: the product ids of the billing flows launched so far. */
        fun launchedTestFlows(): List<String> = synchronized(launched) { launched.toList() }
    }
}
