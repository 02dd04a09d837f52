/*
 * Carries an active premium plan's purchase details as a Parcelable so it can travel in a Bundle
 * or Intent. Every field is nullable and defaults to null.
 */
package com.selritro.notinx.features.premiumPage.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ActivePremiumPlanDataModel(
    val orderId: String? = null,
    val productId: String? = null,
    val packageType: String? = null,
    val price: String? = null,
    val price_amount_micros: Long? = null,
    val price_currency_code: String? = null,
    val subscriptionPeriod: String? = null,
    val freeTrialPeriod: String? = null,
    val token: String? = null,
) : Parcelable
