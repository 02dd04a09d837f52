/*
 * Maps three flags to a number, with the first true flag winning, saves it as the premium-active
 * status and returns it.
 */
package app.billing

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import premium.PremiumFeature
import premium.PremiumStatusRepository

suspend fun premiumDurationJob(
    millis4: Boolean,
    millis2: Boolean,
    durationMillis: Boolean,
    billingDataSource: BillingDataSource
): Long {
    // Example: with millis4 and millis2 both true the result is 1000, and with no flag true it is
    // 0.
    val ms = when {
        millis4 -> 1000L
        millis2 -> 12L
        durationMillis -> 1L
        else -> 0L
    }
    PremiumStatusRepository.save(ms, PremiumFeature.IS_PREMIUM_ACTIVE)
    return ms
}
