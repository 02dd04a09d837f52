/*
 * Runs the launch inside a labelled run block, so each check can return its failure result early.
 * Every failure is logged with billingClient.g, and every failure after the first check is also
 * passed to billingClient.d. With flag k set, a bundle of flow extras and an API level chosen from
 * the client's flags go to the scheduled task; otherwise a simpler task gets only the product id
 * and type. A reply code of 0 starts ProxyBillingActivity with the returned pending intent, and
 * the final result decides whether isPaused is emitted true.
 */
package app.billing

import F3.A_2
import F3.C_2
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.K_2
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

// Validates the client and the flow params, builds the buy-intent bundle and starts the purchase activity.
// A successful launch marks the billing flow as in progress.
internal suspend fun BillingDataSource.launchBillingFlow(activity: Activity, flowParams: F3.f) {
    val billingClient = this.billingClient
    val result = run l1@{
        // Unlike every later failure, this one is only logged with g and is never passed to
        // billingClient.d.
        if (billingClient.d == null || billingClient.d.c == null) {
            val billingResult = C_2.q
            billingClient.g(A_2.a(12, 2, billingResult))
            return@l1 billingResult
        }

        // A client that isn't ready fails before any flow params are read.
        if (!billingClient.a()) {
            val billingResult = C_2.j
            billingClient.g(A_2.a(2, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }

        // skuDetailsList copies flowParams.f, so its size and emptiness can decide the multi-item
        // check and which bundle branch runs below.
        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(flowParams.f)
        val productDetailsParamsList = flowParams.e
        K_2.J(zzan.zza(skuDetailsList, null))
        // The productDetailsParams taken from flowParams.e supply productId and productType, which
        // are used in the subscription check and passed to whichever task is scheduled.
        val productDetailsParams = zzan.zza(productDetailsParamsList, null) as F3.e_2
        val productDetails = productDetailsParams.a
        val productId = productDetails.c
        val productType = productDetails.d
        // Only subscriptions need flag i; other product types skip this check.
        if (productType == "subs" && !billingClient.i) {
            zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
            val billingResult = C_2.l
            billingClient.g(A_2.a(9, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }

        val subscriptionUpdateParams = flowParams.d
        // Any extra buy-intent field (account id, profile id, original transaction id, a non-zero
        // replacement mode, or flags a or g) requires flag k, the same flag that selects the
        // full-bundle path below.
        if ((flowParams.b != null || flowParams.c != null ||
                subscriptionUpdateParams.y != null ||
                subscriptionUpdateParams.w != 0 || flowParams.a ||
                flowParams.g) && !billingClient.k
        ) {
            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
            val billingResult = C_2.f
            billingClient.g(A_2.a(18, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }

        // For example, two entries in skuDetailsList with flag o unset fail here with C_2.m.
        if (skuDetailsList.size > 1 && !billingClient.o) {
            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
            val billingResult = C_2.m
            billingClient.g(A_2.a(19, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }

        // Purchases built from product details params need flag p, whatever the product type.
        if (!productDetailsParamsList.isEmpty() && !billingClient.p) {
            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val billingResult = C_2.o
            billingClient.g(A_2.a(20, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }

        val future: Future<*>?
        val launchErrorCode: Int
        // With k set, the flow options are copied into the bundle, and a key is written only when
        // its value is non-empty, non-zero or true.
        if (billingClient.k) {
            val enablePendingPurchases = billingClient.l
            billingClient.t.javaClass
            billingClient.t.javaClass
            val enableAlternativeBilling = billingClient.u
            val libraryVersion = billingClient.b

            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", libraryVersion)
            val replacementMode = flowParams.d.w
            if (replacementMode != 0) {
                bundle.putInt("prorationMode", replacementMode)
            }
            if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b)
            }
            if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putString("obfuscatedProfileId", flowParams.c)
            }
            if (flowParams.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList(
                    "skusToReplace",
                    ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                )
            }
            if (!TextUtils.isEmpty(flowParams.d.x as String?)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d.x as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(flowParams.d.y as String?)) {
                bundle.putString("originalExternalTransactionId", flowParams.d.y as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            // The client's flags l and u are added only as true-valued keys; false leaves the key
            // out.
            if (enablePendingPurchases) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (enableAlternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }

            // SkuDetails take precedence: product details params fill the bundle only when
            // skuDetailsList is empty.
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                val iterator = skuDetailsList.iterator()
                if (iterator.hasNext()) {
                    K_2.J(iterator.next())
                    throw NullPointerException()
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    if (1 < skuDetailsList.size) {
                        K_2.J(skuDetailsList[1])
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                // The first params entry counts as the main item, so only entries from index 1 on
                // go into additionalSkus and additionalSkuTypes; for example, three params give
                // two additional SKUs.
                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                for (i in 0 until productDetailsParamsList.size) {
                    val params = productDetailsParamsList[i] as F3.e_2
                    val details = params.a
                    // Empty detail tokens and empty doc ids are skipped, but an offer token is
                    // added for every params entry, so SKU_OFFER_ID_TOKEN_LIST lines up one-to-one
                    // with the params list.
                    if (!details.f.isEmpty()) {
                        skuDetailsTokens.add(details.f)
                    }
                    offerIdTokens.add(params.b)
                    if (!TextUtils.isEmpty(details.g)) {
                        serializedDocIds.add(details.g)
                    }
                    if (i > 0) {
                        additionalSkus.add((productDetailsParamsList[i] as F3.e_2).a.c)
                        additionalSkuTypes.add((productDetailsParamsList[i] as F3.e_2).a.d)
                    }
                }

                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // SKU_OFFER_ID_TOKEN_LIST is written only on the product details branch, so this check
            // of flag m applies only there.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                val billingResult = C_2.n
                billingClient.g(A_2.a(21, 2, billingResult))
                billingClient.d(billingResult)
                return@l1 billingResult
            }
            val hasSkuPackageName: Boolean
            // A non-empty packageName in the product's JSON adds skuPackageName and makes API
            // level 15 possible below.
            if (!TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))) {
                bundle.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"))
                hasSkuPackageName = true
            } else {
                hasSkuPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            // Proxy details come from the launching activity's intent; a missing intent is only
            // logged, and the launch goes on without them.
            val intent = activity.intent
            if (intent == null) {
                zzb.zzk("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                val stringExtra = intent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", stringExtra)
                try {
                    // The proxy app's versionName is looked up; if that package isn't installed,
                    // the fixed text "package not found" is sent instead.
                    bundle.putString(
                        "proxyPackageVersion",
                        billingClient.e.packageManager
                            .getPackageInfo(stringExtra, 0).versionName
                    )
                } catch (unused: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // The first matching condition wins. For example, with p set but no product details
            // params, and n set with skuPackageName present, the level is 15.
            val apiVersion = if (billingClient.p && !productDetailsParamsList.isEmpty()) {
                17
            } else if (billingClient.n && hasSkuPackageName) {
                15
            } else if (billingClient.l) {
                9
            } else {
                6
            }
            // The task is scheduled through f with a 5000 ms limit. launchErrorCode records which
            // path ran, so that a failed reply without a bundle is logged with it.
            future = billingClient.f(
                F3.x_2(billingClient, apiVersion, productId, productType, flowParams, bundle),
                5000L, null, billingClient.c
            )
            launchErrorCode = 78
        } else {
            future = billingClient.f(
                F3.v_2(billingClient, productId, productType, 3),
                5000L, null, billingClient.c
            )
            launchErrorCode = 80
        }
        try {
            // A null future is handled like a client that isn't ready: it is logged with first
            // code 25 and returns C_2.j.
            if (future == null) {
                val billingResult = C_2.j
                billingClient.g(A_2.a(25, 2, billingResult))
                billingClient.d(billingResult)
                return@l1 billingResult
            }
            // Waits up to 5000 ms for the reply bundle. A timeout or cancellation maps to C_2.k,
            // and any other exception maps to C_2.j.
            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = zzb.zzb(response, "BillingClient")
            val debugMessage = zzb.zzg(response, "BillingClient")
            // A non-zero code is logged with 23 when a bundle came back and with launchErrorCode
            // when none did, and it is returned together with the reply's debug message.
            if (responseCode != 0) {
                zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val billingResult = C_2.a(responseCode, debugMessage)
                billingClient.g(A_2.a(if (response != null) 23 else launchErrorCode, 2, billingResult))
                billingClient.d(billingResult)
                return@l1 billingResult
            }
            val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
            // The pending intent from the reply is put into an intent for ProxyBillingActivity,
            // which is started from the caller's activity.
            buyIntent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(buyIntent)
        } catch (e: TimeoutException) {
            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val billingResult = C_2.k
            billingClient.g(A_2.a(4, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        } catch (e: CancellationException) {
            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val billingResult = C_2.k
            billingClient.g(A_2.a(4, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        } catch (e: Exception) {
            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val billingResult = C_2.j
            billingClient.g(A_2.a(5, 2, billingResult))
            billingClient.d(billingResult)
            return@l1 billingResult
        }
        // This result is reached only after startActivity returns, and its code decides below
        // whether isPaused becomes true.
        C_2.i
    }
    // Any non-zero code, from a check or from the reply, leaves isPaused unchanged. Code 0 emits
    // true, which emitBillingNotReady later resets to false.
    if (result.a != 0) {
        c5.a_2.u(arrayOf<Any?>())
    } else {
        isPaused.emit(true)
    }
}
