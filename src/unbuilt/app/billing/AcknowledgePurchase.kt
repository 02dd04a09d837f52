/*
 * Settles one purchase and reports it. A purchase judged consumable is consumed; otherwise an
 * unacknowledged one is acknowledged by scheduling a task on billingClient and suspending on a
 * CompletableDeferred, which each early-failure branch completes directly. Only response code 0
 * marks its SKUs as purchased and acknowledged. Both paths end by emitting the SKU list on
 * purchaseEvents.
 */
package app.billing

import F3.A_2
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

// Consumes purchases of consumable SKUs, otherwise acknowledges them once, then publishes the purchase event.
internal suspend fun BillingDataSource.acknowledgePurchase(purchase: Purchase, isConsumable: Ref.BooleanRef) {
    val iterator = purchase.a().iterator()

    // isConsumable is the caller's Ref, so the caller sees the result afterwards, and a starting
    // value of true acts as if a consumable SKU had already been seen. A non-extra SKU that comes
    // after a consumable one clears the flag and stops the scan.
    while (iterator.hasNext()) {
        val sku = iterator.next()

        if (extraSkus.contains(sku)) {
            isConsumable.element = true
        } else {
            if (isConsumable.element) {
                // A purchase mixing consumable and non-consumable SKUs is not consumed
                purchase.a().toString()
                c5.a_2.x(arrayOf<Any?>())
                isConsumable.element = false
                break
            }
        }
    }

    if (isConsumable.element) {
        consumePurchase(purchase)
        purchaseEvents.tryEmit(purchase.a())
        return
    }

    val json = purchase.c
    // A purchase without the acknowledged key counts as acknowledged, and such purchases return
    // here without any purchaseEvents emission.
    if (json.optBoolean("acknowledged", true)) {
        return
    }
    val billingClient = billingClient
    val token = json.optString("token", json.optString("purchaseToken"))
    if (token == null) {
        throw IllegalArgumentException("Purchase token must be set")
    }
    val params = F3.a_2(0)
    params.x = token

    val request = CompletableDeferred<F3.h_2>()
    val completable_deferred_token = F3.c_2()
    completable_deferred_token.a = request

    if (!billingClient.a()) {
        val billing_result = F3.C_2.j
        billingClient.g(A_2.a(2, 3, billing_result))
        completable_deferred_token.a(billing_result)
    } else if (TextUtils.isEmpty(params.x)) {
        zzb.zzk("BillingClient", "Please provide a valid purchase token.")
        val billing_result = F3.C_2.g
        billingClient.g(A_2.a(26, 3, billing_result))
        completable_deferred_token.a(billing_result)
    } else if (!billingClient.l) {
        val billing_result = F3.C_2.b
        billingClient.g(A_2.a(27, 3, billing_result))
        completable_deferred_token.a(billing_result)
    } else if (billingClient.f(
            F3.v_2(billingClient, params, completable_deferred_token, 4),
            30000L,
            F3.u_2(3, billingClient, completable_deferred_token),
            billingClient.c()
        ) == null
    ) {
        val billing_result = billingClient.e()
        billingClient.g(A_2.a(25, 3, billing_result))
        completable_deferred_token.a(billing_result)
    }

    val d = request.await()
    // On a non-zero code the SKU states stay as they were, but the event below is still emitted.
    if (d.a != 0) {
        purchase.a().toString()
        c5.a_2.x(arrayOf<Any?>())
    } else {
        for (sku in purchase.a()) {
            setSkuState(sku!!, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        }
    }

    purchaseEvents.tryEmit(purchase.a())
}
