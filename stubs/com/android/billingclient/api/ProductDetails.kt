// Stand-in for Google Play Billing's product details (see BillingClient.kt): a product's id, type and
// price, as a one-time offer (in-app) or one subscription offer with one pricing phase. Only the members
// the app reads.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String, formattedPrice: String, micros: Long) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long)

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long)

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails(formattedPrice, micros) else null

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        if (productType != BillingClient.ProductType.SUBS) null
        else listOf(SubscriptionOfferDetails("offer-$productId", PricingPhases(listOf(PricingPhase(formattedPrice, micros)))))
}
