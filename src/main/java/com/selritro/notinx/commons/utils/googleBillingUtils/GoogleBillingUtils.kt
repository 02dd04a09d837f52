package com.selritro.notinx.commons.utils.googleBillingUtils

/**
 * Google Play Billing Utils
 * All Product/Subscription Id's are declared in this object class.
 */
object GoogleBillingUtils {


    /**
     * Subscription product Id's
     *
     */
    val SUBSCRIPTION_SKUS = arrayOf(
        ProductIdIdentifiers.SUB_MONTHLY.value,
        ProductIdIdentifiers.SUB_ANNUAL.value
    )

    /**
     * In-app product Id's
     */
    val INAPP_SKUS = arrayOf(
        ProductIdIdentifiers.INAPP_LIFETIME.value
    )

    /**
     * Product Id's whose purchases are consumed automatically
     */
    val AUTO_CONSUME_SKUS = arrayOf<String>(
    )
}
