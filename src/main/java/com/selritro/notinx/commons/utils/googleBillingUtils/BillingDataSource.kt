/*
 * Wraps the Play Billing client as one source of product details and per-product purchase states,
 * exposed as flows. The constructor registers a state flow and a details flow for every in-app and
 * subscription id, then starts the connection. A successful setup loads details and current
 * purchases; a failed setup retries with growing delays on the main thread. Purchases from the
 * listener or from queries go through processPurchases, which updates the state flows and then
 * consumes or acknowledges them in coroutines on the external scope. isPaused is set after a
 * billing flow launches and cleared by the purchases listener, so resume skips refreshing while a
 * purchase is in progress, and buildPremiumPlans turns queried details into plan models.
 */
package com.selritro.notinx.commons.utils.googleBillingUtils

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.selritro.notinx.R
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.dsl.module

import timber.log.Timber

import splitties.init.appCtx

/*
 *  Updates SkuDetails' list and Purchases
 *  Provides a simpler API for Billing business logic - queries, purchases, etc
 */
class BillingDataSource(
    application: Application?,
    private val externalScope: CoroutineScope,
    inAppSkusList: Array<String>?,
    subscriptionSkusList: Array<String>?,
    extraSkusSet: Array<String>?
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    // Billing client, connection, cached data
    private val billingClient: BillingClient

    // sku details and sku details jobs
    private val skuStateMap: MutableMap<String, MutableStateFlow<SkuState>> = HashMap()
    /**
     * Holds the elapsedRealtime of the last successful details response. Starting at minus
     * CACHE_DURATION makes the cache look expired from the start: at elapsedRealtime 5000 the gap
     * is 5000 + 14,400,000, which exceeds the 14,400,000 limit.
     */
    private var skuDetailsResponseTime = -CACHE_DURATION
    /**
     * Delay before the next reconnection attempt. It is reset to the start value after a
     * successful setup and doubled after each posted retry.
     */
    private var reconnectMilliseconds =
        RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Holds the latest ProductDetails per product id, or null until a successful details query
     * returns that id. getSkuPrice and launchBillingFlow read it.
     */
    private val skuDetailsMap: MutableMap<String, MutableStateFlow<ProductDetails?>> = HashMap()

    // Used to hold the state of pending purchases in this data structure
    private val pendingPurchaseTokens: MutableSet<Purchase> = HashSet()

    // how you get purchase results from this datasource
    private val purchaseResults: MutableSharedFlow<List<String>> =
        MutableSharedFlow(
            extraBufferCapacity = 1
        )

    // how you get billingClient results from this datasource
    private val billingResults: MutableSharedFlow<List<String>> =
        MutableSharedFlow()

    // when true, purchases are not refreshed on resume
    private val isPaused: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Emitted true when setup succeeds and false when it fails.
     */
    private val isConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Null arrays become empty lists, so the loops and isNotEmpty checks below need no null
     * handling.
     */
    private val inAppSkuList: List<String> =
        if (inAppSkusList == null) ArrayList() else listOf(*inAppSkusList)
    private val subscriptionSkuList: List<String> =
        if (subscriptionSkusList == null) ArrayList() else listOf(*subscriptionSkusList)
    /**
     * Holds the ids that processPurchases treats as consumable. It is filled from extraSkusSet in
     * init, and a purchase holding any of these ids is consumed rather than acknowledged.
     */
    private val knownInAppSkuSet: HashSet<String> = HashSet<String>()

    /**
     * The factory method [getInstance_] should be used to make a [BillingDataSource].
     */
    init {
        if (extraSkusSet != null) {
            knownInAppSkuSet.addAll(
                listOf(*extraSkusSet)
            )
        }
        // The flows are registered before the client is built and connected, so the connection
        // callbacks find each configured id in both maps.
        addSkuFlows(inAppSkuList)
        addSkuFlows(subscriptionSkuList)
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        if (application == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // The client reports purchase changes to this object's onPurchasesUpdated, and pending
        // purchases are enabled for one-time products.
        billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
        // Connecting is asynchronous, and its result arrives in onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    /**
     * Creates a state flow starting at SKU_STATE_UNPURCHASED and a details flow starting at null
     * for each id. A collector on each details flow's subscriptionCount calls fetchSkuDetails when
     * the flow gains its first collector and the cached details are older than CACHE_DURATION. A
     * repeated id replaces the earlier flows in both maps, while the collector launched for the
     * earlier flow keeps running.
     */
    private fun addSkuFlows(skuList: List<String>?) {
        // Add SkuDetails and SkuState flows for every SKU in the list
        for (sku in skuList!!) {
            val skuState = MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED)
            val details = MutableStateFlow<ProductDetails?>(null)
            // distinctUntilChanged reacts only to changes between zero and some subscribers, so a
            // second collector on a flow that is already watched triggers no further fetch.
            details.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    // Refresh the details once they are collected and the cache has expired
                    if (isActive && SystemClock.elapsedRealtime() - skuDetailsResponseTime > CACHE_DURATION) {
                        // The time is stamped before fetching, so flows of other ids that gain
                        // collectors inside the cache window skip their own fetch.
                        // onSkuDetailsResponse later overwrites it with the response time, or
                        // resets it on failure.
                        skuDetailsResponseTime = SystemClock.elapsedRealtime()
                        fetchSkuDetails()
                    }
                }
                .launchIn(externalScope)
            // Registering the id here is what lets processPurchases, setSkuState, isPurchased and
            // getSkuPrice accept it.
            skuStateMap[sku] = skuState
            skuDetailsMap[sku] = details
        }
    }

    /**
     * On OK, the backoff delay is reset. A coroutine then sets the connected flag, fetches product
     * details and refreshes purchases, in that order, so purchase states are processed after the
     * details query has returned. Any other code schedules a delayed retry.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode: Int = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        Timber.d("onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingResponseCode.OK) {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            externalScope.launch {
                isConnected.emit(true)
                fetchSkuDetails()
                refreshPurchases()
            }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
            externalScope.launch { isConnected.emit(false) }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * Posts a reconnection on the main looper after the current delay, then doubles the delay up
     * to the 15-minute cap. Successive failures wait 1000, 2000, 4000 and so on up to 512000 ms,
     * then 900000 ms for every later attempt.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        mainHandler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    /**
     * Called by the billing client after a billing flow or another purchase change. An OK result
     * with purchases goes to processPurchases with no id list, so no id is reset to unpurchased,
     * and the method returns without clearing isPaused. Every other outcome, including OK with a
     * null list, is only logged and then clears isPaused so the next resume refreshes purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (purchases == null) {
                    //Okay but no purchases
                    Log.d(
                        "NotinX:BillingDataSource",
                        "Null Purchase List Returned from OK response!"
                    )
                } else {
                    processPurchases(purchases, null)
                    return
                }
            }
            BillingResponseCode.USER_CANCELED -> Timber.i("onPurchasesUpdated: user canceled")
            BillingResponseCode.SERVICE_UNAVAILABLE ->
                //Network connection is down
                Timber.d("onPurchasesUpdated: service unavailable")
            BillingResponseCode.BILLING_UNAVAILABLE ->
                //Billing API version is not supported for the type requested
                Timber.d("onPurchasesUpdated: billing unavailable")
            BillingResponseCode.ITEM_UNAVAILABLE ->
                //Requested product is not available for purchase
                Timber.d("onPurchasesUpdated: item unavailable")
            BillingResponseCode.DEVELOPER_ERROR ->
                //Invalid arguments provided to the API.
                Timber.e("onPurchasesUpdated: developer error")
            BillingResponseCode.ERROR ->
                //Fatal error during the API action
                Timber.d("onPurchasesUpdated: error")
            BillingResponseCode.ITEM_ALREADY_OWNED ->
                //Failure to purchase since item is already owned
                Timber.i("onPurchasesUpdated: item already owned")
            BillingResponseCode.ITEM_NOT_OWNED ->
                //Failure to consume since item is not owned
                Timber.d("onPurchasesUpdated: item not owned")
            else ->
                Timber.d("onPurchasesUpdated: ${billingResult.responseCode}")
        }
        externalScope.launch { isPaused.emit(false) }
    }

    /**
     * Returns the product details for the in-app ids, followed by those for the subscription ids.
     * Each part is empty when its id list is empty or its query does not return OK.
     */
    private suspend fun queryAllPurchases(): List<ProductDetails> {
        // Product details of in-app items first, then of subscriptions
        val inAppPurchases = queryPurchasesOfType(true)
        val subscriptionPurchases = queryPurchasesOfType(false)
        return inAppPurchases + subscriptionPurchases
    }

    /**
     * Query Google Play Billing for existing purchases.
     *
     * New purchases will be provided to PurchasesUpdatedListener.onPurchasesUpdated
     *
     */
    suspend fun refreshPurchases() {
            // Queries owned in-app purchases, then subscriptions. Each list that comes back OK
            // goes to processPurchases with its own id list, so ids of that type missing from the
            // result are set back to SKU_STATE_UNPURCHASED. A failed query leaves that type's
            // states unchanged.
            Timber.d("Refreshing purchases.")

        // Start by querying in-app items
        val inAppResult = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP)
        val inAppPurchasesResult = billingClient.queryPurchasesAsync(
            inAppResult.build()
        )
        val billingResult = inAppPurchasesResult.billingResult
        val purchasesList = inAppPurchasesResult.purchasesList
        if (billingResult.responseCode != BillingResponseCode.OK) {
                Timber.e("Problem getting purchases: " + billingResult.debugMessage)
        } else {
            processPurchases(purchasesList, inAppSkuList)
        }
        // Then check subscriptions
        val subscriptionResult = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS)
        val subscriptionPurchasesResult = billingClient.queryPurchasesAsync(
            subscriptionResult.build()
        )
        val billingSubResult = subscriptionPurchasesResult.billingResult
        val subscriptionPurchases = subscriptionPurchasesResult.purchasesList
        if (billingSubResult.responseCode != BillingResponseCode.OK) {
                Timber.e("Problem getting subscriptions: " + billingSubResult.debugMessage)
        } else {
            processPurchases(subscriptionPurchases, subscriptionSkuList)
        }
            Timber.d("Refreshing purchases finished.")
    }

    /**
     * Updates the state flows for each purchase, then resets every id in skusToUpdate that no
     * purchase mentioned. With null skusToUpdate, as the purchases listener passes, other ids are
     * left untouched. Purchased items are consumed or acknowledged in a launched coroutine, so
     * their final state arrives after this method returns.
     */
    private fun processPurchases(purchasesResult: List<Purchase>?, skusToUpdate: List<String>?) {
        // Collects every id from the given purchases that has a state flow, whether in-app or
        // subscription and in any purchase state. Ids collected here are not reset below.
        val knownSubscriptionSkus = HashSet<String>()
        if (purchasesResult == null) {
            Timber.d("processPurchases: null purchase list")
        }
        purchasesResult?.let {
            for (purchase in purchasesResult) {
                for (sku in purchase.products) {
                    val skuStateFlow = skuStateMap[sku]
                    // Ids without a flow are logged and skipped, so they are never added to the
                    // collected set.
                    if (skuStateFlow == null) {
                        Timber.e("Unknown sku: $sku")
                        continue
                    }
                    knownSubscriptionSkus.add(sku)
                }
                val isPurchaseStatePurchased =
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                if (isPurchaseStatePurchased) {
                    // Publishes SKU_STATE_PURCHASED, or SKU_STATE_PURCHASED_AND_ACKNOWLEDGED if
                    // the purchase is already acknowledged, before any consume or acknowledge
                    // starts.
                    updatePurchaseState(purchase)
                    // Purchases holding a SKU from knownInAppSkuSet are consumed; the others are
                    // acknowledged once, which makes them SKU_STATE_PURCHASED_AND_ACKNOWLEDGED. Both
                    // run in a separate coroutine, so processPurchases returns before they finish.
                    var isConsumable = false
                    externalScope.launch {
                        for (sku in purchase.products) {
                            // A single consumable id among the purchase's ids is enough for the
                            // whole purchase to be consumed.
                            if (knownInAppSkuSet.contains(sku)) {
                                isConsumable = true
                            }
                        }
                        if (isConsumable) {
                            // Consumes even an already acknowledged purchase. The isAcknowledged
                            // check below applies only to non-consumable purchases.
                            acknowledgePurchase(purchase)
                        } else if (!purchase.isAcknowledged) {
                            // The suspending acknowledge call returns its result here in order. An
                            // already acknowledged non-consumable purchase skips this call and
                            // keeps the state set by updatePurchaseState.
                            val ackResult = billingClient.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            )
                            if (ackResult.responseCode == BillingResponseCode.OK) {
                                for (sku in purchase.products) setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                            } else {
                                // On failure the ids keep SKU_STATE_PURCHASED, so isPurchased
                                // stays false until a later refresh acknowledges them.
                                Timber.d("Problem acknowledging purchase")
                            }
                        }
                    }
                } else {
                    // Pending or unspecified purchases only update their state; they are neither
                    // consumed nor acknowledged.
                    updatePurchaseState(purchase)
                }
            }
        }
        if (skusToUpdate != null) {
            for (sku in skusToUpdate) {
                if (!knownSubscriptionSkus.contains(sku)) {
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED)
                }
            }
        }
    }

    /*
     * Consumes the purchase. Once it is consumed, the purchase's skus are
     * set back to SKU_STATE_UNPURCHASED and the purchase results are notified.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        // The set holds purchases whose consume is in flight, so a second call for the same
        // purchase returns at once. Membership uses Purchase's equals and hashCode.
        if (pendingPurchaseTokens.contains(purchase))
            return
        else{
            pendingPurchaseTokens.add(purchase)
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // Suspends until Play answers. The entry is removed whatever the result, so a failed
        // consume can be tried again on a later refresh.
        val ackPurchaseResult = billingClient.consumePurchase(consumeParams)

        pendingPurchaseTokens.remove(purchase)
        val billingResult = ackPurchaseResult.billingResult
        if (billingResult.responseCode == BillingResponseCode.OK) {
                Timber.d("Consumed purchase")
            // Emits from a separate coroutine, so this method does not wait on collectors of
            // purchaseResults.
            externalScope.launch { purchaseResults.emit(purchase.products) }
            for (sku in purchase.products) {
                setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED)
            }
        } else {
                Timber.d("Problem consuming purchase")
        }
    }

    /** Calls the billing client functions to query sku details for both the inapp and subscription SKUs.
     * SKU details are useful for displaying item names and price lists to the user, and are required to
     * make a purchase.*/
    suspend fun fetchSkuDetails() {
            // Runs the in-app query, then the subscription query, one after the other in the
            // caller's coroutine. Each query goes to the IO dispatcher and then to
            // onSkuDetailsResponse, and an empty id list skips its query.
            Timber.d("inAppSkuList: $inAppSkuList")
            Timber.d("subscriptionSkuList: $subscriptionSkuList")
        if (inAppSkuList.isNotEmpty()) {
            val skuList = inAppSkuList.map { sku ->
                QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(sku)
                    setProductType(ProductType.INAPP)
                }.build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .apply {
                    setProductList(skuList)
                }
            val skuDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params.build())}
            onSkuDetailsResponse(
                skuDetailsResult.billingResult,
                skuDetailsResult.productDetailsList as ArrayList<ProductDetails>?
            )
        }
        if (subscriptionSkuList.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder()
            val skuList = subscriptionSkuList.map { sku ->
                QueryProductDetailsParams.Product.newBuilder().apply {
                    setProductId(sku)
                    setProductType(ProductType.SUBS)
                }.build()
            }

            params.setProductList(skuList)
            val skuDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params.build())}
            onSkuDetailsResponse(
                skuDetailsResult.billingResult,
                skuDetailsResult.productDetailsList as ArrayList<ProductDetails>?
            )}
    }

    /**
     * Copies each returned ProductDetails into the details flow of its id. That updates
     * getSkuPrice collectors and lets launchBillingFlow start for that id. Unknown ids and every
     * non-OK code are only logged.
     */
    private fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: ArrayList<ProductDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
            Timber.d("onSkuDetailsResponse")
        when (responseCode) {
            BillingResponseCode.OK -> {
                    Timber.d("onSkuDetailsResponse: $responseCode $debugMessage")
                if (skuDetailsList!!.isEmpty()) {
                        Timber.d("onSkuDetailsResponse: empty product details list")
                } else {
                    for (skuDetails in skuDetailsList) {
                        val sku = skuDetails.productId
                        val oldSkuDetails = skuDetailsMap[sku]
                        if (oldSkuDetails != null) {
                            oldSkuDetails.value = skuDetails
                        } else {
                                Timber.d("Unknown sku: $sku")
                        }
                    }
                }
            }
            BillingResponseCode.USER_CANCELED ->
                    Timber.d("onSkuDetailsResponse: $responseCode $debugMessage")
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingResponseCode.ITEM_NOT_OWNED,
            BillingResponseCode.DEVELOPER_ERROR,
            BillingResponseCode.ERROR ->
                    Timber.d("onSkuDetailsResponse: $responseCode $debugMessage")
            else ->
                    Timber.d("onSkuDetailsResponse: $responseCode $debugMessage")
        }
        // A success stamps the cache time. A failure resets it to minus CACHE_DURATION, so the
        // next details flow that gains its first collector fetches again.
        skuDetailsResponseTime =
            if (responseCode == BillingResponseCode.OK) SystemClock.elapsedRealtime() else -CACHE_DURATION
    }

    /** Checks the purchase state of the sku and stores the result in SkuState.
     * Happens whenever an existing purchase is found.
     * */
    private fun updatePurchaseState(purchase: Purchase) {
        // Maps the purchase state onto each of its ids' flows: unspecified becomes
        // SKU_STATE_UNPURCHASED, pending becomes SKU_STATE_PENDING, and purchased becomes the
        // acknowledged or plain purchased state. tryEmit on a MutableStateFlow always succeeds, so
        // no state is dropped.
        for (sku in purchase.products) {
            val skuStateFlow = skuStateMap[sku]
            if (skuStateFlow == null) {
                    Timber.e("Unknown sku: $sku")
                continue
            }
            when (purchase.purchaseState) {
                Purchase.PurchaseState.UNSPECIFIED_STATE ->
                    skuStateFlow.tryEmit(SkuState.SKU_STATE_UNPURCHASED)
                Purchase.PurchaseState.PENDING ->
                    skuStateFlow.tryEmit(SkuState.SKU_STATE_PENDING)
                Purchase.PurchaseState.PURCHASED -> {
                    val isAcknowledged = purchase.isAcknowledged
                    if (isAcknowledged) {
                        skuStateFlow.tryEmit(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    } else {
                        skuStateFlow.tryEmit(SkuState.SKU_STATE_PURCHASED)
                    }
                }
                else ->
                    Timber.e("Purchase in unknown state: ${purchase.purchaseState}")
            }
        }
    }

    /**
     * Used by the acknowledge and consume results and by the reset in processPurchases. An id
     * without a flow is logged and ignored.
     */
    private fun setSkuState(sku: String, newSkuState: SkuState) {
        val skuStateFlow = skuStateMap[sku]
        if (skuStateFlow != null) {
            skuStateFlow.tryEmit(newSkuState)
        } else {
            Timber.e("Unknown sku: $sku")
        }
    }

    /**
     * Returns a flow that emits whether the sku is purchased and acknowledged.
     *
     * @param sku [String] The sku name to get the state for
     */
    fun isPurchased(sku: String): Flow<Boolean> {
        // Throws for an id that was not passed to the constructor. Only
        // SKU_STATE_PURCHASED_AND_ACKNOWLEDGED maps to true, so pending and unacknowledged
        // purchases report false.
        val skuStateFlow = skuStateMap[sku]!!
        return skuStateFlow.map { skuState -> skuState == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }
    }

    /**
     * Builds one details query for either the in-app or the subscription ids and runs it on the IO
     * dispatcher. It returns an empty list when there are no ids, the query is not OK, or the list
     * is null. Unlike fetchSkuDetails, it does not touch the details flows or the cache time.
     */
    private suspend fun queryPurchasesOfType(isInApp: Boolean): List<ProductDetails> {
        val skusToQuery = ArrayList<String>()

        if (isInApp) {
           skusToQuery.addAll(inAppSkuList)
        }else{
            skusToQuery.addAll(subscriptionSkuList)
        }

        if (skusToQuery.isEmpty()) {
                return emptyList()
        }

        val skuList = skusToQuery.map { sku ->
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(sku)
                setProductType(if (isInApp) ProductType.INAPP else ProductType.SUBS)
            }.build()
        }
        val subParams = QueryProductDetailsParams.newBuilder()
            .apply {
                setProductList(skuList)
            }

        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(subParams.build())}

        if (skuDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
                return emptyList()
        }
        return skuDetailsResult.productDetailsList ?: emptyList()
    }

    /**
     * Refreshes purchases on resume when the billing client is ready and not paused.
     * */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
            // While a launched billing flow waits for its result, no refresh runs. A client that
            // is not yet ready is skipped, because onBillingSetupFinished refreshes once a
            // connection succeeds.
            Log.d("NotinX:BillingDataSource","ON_RESUME")
        if (!isPaused.value) {
            if (billingClient.isReady) {
                externalScope.launch { refreshPurchases() }
            }
        }
    }

    /**
     * Formatted price and micros of the sku: the one-time offer, or for a subscription the last
     * pricing phase of its first offer; (null, null) until the details are loaded.
     */
    fun getSkuPrice(sku: String): Flow<Pair<String?, Long?>> {
        // Throws for an id with no details flow. For a subscription with a free trial phase
        // followed by a paid phase, the paid phase is reported, since the last phase is taken. A
        // price of 4.99 comes back as 4,990,000 micros.
        val skuDetailsFlow = skuDetailsMap[sku]!!
        return skuDetailsFlow.map { details ->
            details?.oneTimePurchaseOfferDetails?.let { Pair(it.formattedPrice, it.priceAmountMicros) }
                ?: details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                    ?.let { Pair(it.formattedPrice, it.priceAmountMicros) }
                ?: Pair(null, null)
        }
    }

    /**
     * Starts the billing flow for the sku from the activity. Subscriptions are bought through their
     * first offer. Without loaded product details nothing starts.
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        // Reads the cached details without waiting, so the flow starts only after fetchSkuDetails
        // has filled this id.
        val productDetails = skuDetailsMap[sku]?.value
        if (productDetails == null) {
            Timber.e("No product details for: $sku")
            return
        }
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // A subscription purchase needs an offer token. A missing first-offer token throws
        // IllegalArgumentException in the caller before anything is launched.
        if (productDetails.productType == ProductType.SUBS) {
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (offerToken.isNullOrEmpty()) throw IllegalArgumentException("offerToken can not be empty")
            productDetailsParams.setOfferToken(offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        // Runs in externalScope. An OK result sets isPaused so resume does not refresh while the
        // purchase screen is open; onPurchasesUpdated clears it.
        externalScope.launch {
            val billingResult = billingClient.launchBillingFlow(activity, flowParams)
            if (billingResult.responseCode == BillingResponseCode.OK) {
                isPaused.emit(true)
            } else {
                Timber.e("Billing failed: ${billingResult.debugMessage}")
            }
        }
    }

    /** Connects again when the client is not ready, e.g. after a connectivity change. */
    fun reconnect() {
        // Skips startConnection while the client is ready, so repeated calls do not restart a
        // working connection. The outcome again goes to onBillingSetupFinished.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

       /**
        * Queries product details for all ids and builds two plans, lifetime then annual. The
        * monthly details serve only as the reference price for the discount tags. Missing products
        * or offers count as 0 micros, and an empty details result, as when both queries fail,
        * returns an empty list.
        */
       suspend fun buildPremiumPlans(): List<PremiumPlanDataModel> {
            val purchases: List<ProductDetails> = queryAllPurchases()
            val inAppPurchaseItem = purchases.firstOrNull {
                    purchase ->
                purchase.productId == ProductIdIdentifiers.INAPP_LIFETIME.value
            }
            val inAppAnnualPurchase = purchases.firstOrNull {
                    purchase ->
                purchase.productId == ProductIdIdentifiers.SUB_ANNUAL.value
            }
            val inAppMonthlyPurchase = purchases.firstOrNull {
                    purchase ->
                purchase.productId == ProductIdIdentifiers.SUB_MONTHLY.value
            }


            // Monthly and annual prices come from the last pricing phase of the first offer, the
            // same choice getSkuPrice makes.
            val inAppMonthlyPrice = when {
                inAppMonthlyPurchase != null -> {
                    inAppMonthlyPurchase.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
                }
                else -> 0L
            }

            val inAppAnnualPrice = when {
                inAppAnnualPurchase != null -> {
                    inAppAnnualPurchase.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
                }
                else -> 0L
            }
            val inAppLifetimePrice = when {
                inAppPurchaseItem != null -> {
                    inAppPurchaseItem.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                }
                else -> 0L
            }
            Timber.d("Lifetime: $inAppLifetimePrice, annual: $inAppAnnualPrice, monthly: $inAppMonthlyPrice")
            if(purchases.isEmpty()){
                return emptyList()
            }
            // Holds the formatted lifetime price text, or an empty string when that product is
            // missing. Occurrences of the text 123 in the resource strings below are replaced by
            // it.
            val currency = if(inAppPurchaseItem != null ) inAppPurchaseItem.oneTimePurchaseOfferDetails?.formattedPrice ?: "" else ""
            val plan1 = PremiumPlanDataModel(
                appCtx.getString(R.string.inAppPurchaseLifetime),
                appCtx.getString(2131886264),
                appCtx.getString(R.string.paidForLifetime),
                appCtx.getString(R.string.payOneTime),
                currency,
                discountPercentageTag = calculateDiscountPercent(2, inAppLifetimePrice,inAppMonthlyPrice),
                planBilledTag = appCtx.getString(R.string.oneTime).replace("123", currency),
                sku = ProductIdIdentifiers.INAPP_LIFETIME.value
            )
            val currency2 = if(inAppAnnualPurchase != null ) inAppAnnualPurchase.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: "" else ""
            // Takes the first character of the annual formatted price as the sign. An empty price
            // makes the index throw, and the sign becomes an empty string.
            val symbol: Any = try {
                currency2[0]
            }catch (e:Exception){
                Timber.e(e)
                ""
            }
            // Divides the annual micros by 12 months times 1,000,000 micros per unit to get the
            // monthly amount, and setScale 0 with UP rounds it up to a whole unit. For example,
            // 59,990,000 micros gives 4.9991…, shown as 5.
            val price = (inAppAnnualPrice.toDouble() / 12000000.0).toString()
            val decimal = BigDecimal(price).setScale(0, RoundingMode.UP)
            val month = appCtx.getString(R.string.month)
            val pricePerAnnualMonth = "$symbol$decimal / $month"
            val plan2 = PremiumPlanDataModel(
                appCtx.getString(R.string.annualPlan),
                "12",
                appCtx.getString(R.string.mostpopular),
                pricePerAnnualMonth,
                currency2,
                discountPercentageTag = calculateDiscountPercent(1, inAppAnnualPrice, inAppMonthlyPrice),
                planBilledTag = appCtx.getString(R.string.payannually).replace("123", currency2),
                sku = ProductIdIdentifiers.SUB_ANNUAL.value
            )
            return listOf(plan1, plan2)
        }

    /**
     * Returns the saving of price against i times twelve monthly payments as a whole percent with
     * a percent sign. It returns an empty string when that reference is zero or the saving is not
     * positive. With i 1, price 39,990,000 and monthly 4,990,000, the base is 59,880,000 and the
     * saving of 33.2 becomes "33%". The lifetime plan passes i 2, comparing against 24 months.
     */
    private fun calculateDiscountPercent(i: Int,price: Long,fullPrice: Long): String {
        val base = fullPrice*12*i
        val colorCodeDark = if(base == 0L) "" else {
            // toInt truncates toward zero, so a 0.9 percent saving becomes 0 and produces no tag.
            val percent = ((base.toDouble() - price) / base.toDouble() * 100).toInt()
            val colorCodeLight = if (percent <= 0) 0 else percent
            try {
                colorCodeLight.toString()
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }
        return if (colorCodeDark.isNotEmpty() && colorCodeDark != "0") {
            "$colorCodeDark%"
        } else {
            ""
        }
    }
    companion object {
        // Maximum time to keep a cache of product details in milliseconds
        private const val CACHE_DURATION = 1000L * 60L * 60L * 4L

        // Default value of reconnect Milliseconds
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L

        // Maximum reconnect Milliseconds
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 minutes

        /**
         * Volatile, so the unlocked null check in getInstance_ sees an instance published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: BillingDataSource? = null
        /**
         * Main-looper handler that runs the delayed reconnection attempts.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Provides a static (ie singleton) source for billing data. Perform initialization if a
         * BillingDataSource does not exist yet.
         */
        fun getInstance_(
            application: Application?,
            externalScope: CoroutineScope,
            inAppSkuList: Array<String>? = null,
            subscriptionSkuList: Array<String>? = null,
            knownInappSKUs: Array<String>? = null
        ): BillingDataSource? {
            // Checks once without the lock and again inside it, so concurrent first calls build
            // only one instance. Later calls ignore their arguments and return the first instance.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = BillingDataSource(
                            application, externalScope,
                            inAppSkuList, subscriptionSkuList, knownInappSKUs
                        )
                    }
                }
            }

            return INSTANCE
        }

        /**
         * The Koin module MainActivity loads (loadKoinModules) on create: this source for the app's
         * products, and the switch DAO the main view model gets beside it.
         */
        fun koinModule(application: Application) = module {
            // A Koin single, so this is resolved once. The MainScope created here becomes
            // externalScope, and AUTO_CONSUME_SKUS becomes the consumable id set.
            single {
                getInstance_(
                    application, MainScope(),
                    GoogleBillingUtils.INAPP_SKUS, GoogleBillingUtils.SUBSCRIPTION_SKUS, GoogleBillingUtils.AUTO_CONSUME_SKUS
                )!!
            }
            single { AppDatabase.getInstance().switchStatusDao() }
        }
    }
}
