/*
 * Builds the data behind a premium purchase page from a billing source: a fixed list of four
 * feature cards, and plan cards priced from billing product prices. isAnyPlanPurchased combines
 * the purchase flows of the lifetime, annual and monthly products into one premium status written
 * to SwitchStatusValues, and it only has effect while its flow is collected. purchasePlanData
 * reads the current prices and returns an empty list unless the required ones are present.
 * Otherwise it returns a lifetime card and then an annual card, whose discount texts are computed
 * against the monthly price. buySku hands a chosen product id to the billing flow.
 */
package com.selritro.notinx.features.premiumPage.repository

import android.app.Activity
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.commons.utils.googleBillingUtils.ProductIdIdentifiers
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import splitties.init.appCtx
import timber.log.Timber

/**
 * Every display string is read from appCtx when a method runs, so results follow the app's
 * resources at call time.
 */
class PremiumPageDataRepository(private val billingDataSource: BillingDataSource,private val defaultScope: CoroutineScope) {

    suspend fun getIntroAllFeatureList() :List<AppFeaturePremiumPageItemModel>{
        // List order follows the enum values 0 to 3, and each card pairs its strings, gradient
        // color and icon with one identifier.
        val appFeatureList = arrayListOf(
            AppFeaturePremiumPageItemModel(
                title = appCtx.getString(R.string.notification_note_make_sticky_card_title),
                message = appCtx.getString(R.string.notification_note_make_sticky_card_message),
                cardBgGradientColor = R.color.intro_purchase_feature1_color,
                identifiers = PremiumFeatureIdentifiers.NOTE_STICKY,
                featureIcon = R.drawable.ic_pin_notification
            ),
            AppFeaturePremiumPageItemModel(
                title = appCtx.getString(R.string.notification_note_dathless_notes_card_title),
                message = appCtx.getString(R.string.notification_note_dathless_notes_card_message),
                cardBgGradientColor = R.color.intro_purchase_feature2_color,
                identifiers = PremiumFeatureIdentifiers.NOTE_DEATHLESS,
                featureIcon = R.drawable.ic_repeat
            ),

            AppFeaturePremiumPageItemModel(
                title = appCtx.getString(R.string.notification_note_copy_title),
                message = appCtx.getString(R.string.notification_note_copy_message),
                cardBgGradientColor = R.color.intro_purchase_feature3_color,
                identifiers = PremiumFeatureIdentifiers.NOTE_COPY,
                featureIcon = R.drawable.ic_copy_note
            ),
            AppFeaturePremiumPageItemModel(
                title = appCtx.getString(R.string.keep_add_note_card_title),
                message = appCtx.getString(R.string.keep_add_note_card_message),
                cardBgGradientColor = R.color.intro_purchase_feature4_color,
                identifiers = PremiumFeatureIdentifiers.KEEP_ADD_NOTE_PAGE,
                featureIcon = R.drawable.ic_eye_show
            )
        )
        return appFeatureList
    }

    /**
     * The flow is cold, so nothing is written until a collector subscribes. Once all three
     * purchase flags have emitted, combine re-runs the block whenever any of them changes.
     */
    suspend fun isAnyPlanPurchased() : Flow<Unit> {
        return combine(billingDataSource.isPurchased(ProductIdIdentifiers.INAPP_LIFETIME.value),billingDataSource.isPurchased(ProductIdIdentifiers.SUB_ANNUAL.value),billingDataSource.isPurchased(ProductIdIdentifiers.SUB_MONTHLY.value)
        ) { isLifetimePurchased, isAnnualPurchased, isMonthlyPurchased ->
            // premium status: 1000 lifetime, 12 annual, 1 monthly, 0 none
            val premiumStatus = if (isLifetimePurchased) 1000L else if (isAnnualPurchased) 12L else if (isMonthlyPurchased) 1L else 0L
            // Lifetime wins over annual, which wins over monthly, so owning both lifetime and
            // monthly still stores 1000.
            SwitchStatusValues.setPremiumStatus(premiumStatus)
        }
    }

    suspend fun purchasePlanData(coroutineScope: CoroutineScope) :List<PremiumPlanDataModel>{
        // stateIn suspends until the price flow emits its first value and keeps collecting in
        // coroutineScope. .value then takes that snapshot, a pair of a string (first) and micros
        // (second).
        val lifetimePrice = billingDataSource.getSkuPrice(ProductIdIdentifiers.INAPP_LIFETIME.value).stateIn(coroutineScope).value
        val annualPrice = billingDataSource.getSkuPrice(ProductIdIdentifiers.SUB_ANNUAL.value).stateIn(coroutineScope).value
        val monthlyPrice = billingDataSource.getSkuPrice(ProductIdIdentifiers.SUB_MONTHLY.value).stateIn(coroutineScope).value

        Timber.d("lifetimePriceMicros==>>" + lifetimePrice + ", " + annualPrice+","+monthlyPrice)

        // Returns an empty list if the lifetime or annual string is null or empty, or if any of
        // the three micros is null or 0; the monthly string is not checked. The zero check on
        // monthly micros also keeps the discount division away from a zero divisor.
        if (lifetimePrice.first.isNullOrEmpty() || annualPrice.first.isNullOrEmpty() || (lifetimePrice.second ?: 0L)==0L || (annualPrice.second ?: 0L)==0L||(monthlyPrice.second ?: 0L)==0L ) {
            return emptyList()
        }
        // Only the lifetime and annual plans are returned, in that order, and the monthly micros
        // serve as the comparison price for both discounts.
        val planUiData = listOf(
            /*
                    The lifetime subscription begin from here
                    Don't make change in lifetime plan
                */ prepareLifetimePlan(
                lifetimePrice.first ?: "", (lifetimePrice.second ?: 0),
                monthlyPrice.second ?: 0, ProductIdIdentifiers.INAPP_LIFETIME
            ),

            /*
                    The lifetime subscription above here
                    Don't make change in lifetime plan
                */
            prepareAnnualPlan(
                currencyCode = annualPrice.first ?: "",
                priceMicros = annualPrice.second ?: 0,
                otherPriceMicros = monthlyPrice.second ?: 0,
                planIdentifiers = ProductIdIdentifiers.SUB_ANNUAL
            ),
        )
        return planUiData
    }

    /**
     * Computes the percentage saved against unitMultiplier years of the monthly rate, truncated
     * toward zero. For example, annual 60,000,000 micros against monthly 10,000,000 with
     * multiplier 1 gives 120,000,000 undiscounted, a 60,000,000 saving, and "50%".
     */
    private fun getDiscountText(priceMicros:Long, unitPriceMicros:Long, unitMultiplier:Int,):String{
        //Offer discount (monthly rate over the period subtract plan price)
        val priceWithoutDiscount=(unitPriceMicros * 12 * unitMultiplier)

        var discount=priceWithoutDiscount-priceMicros
        var discountText=try {
            discount = ((discount.toDouble() / priceWithoutDiscount) * 100).toInt().toLong()
            // A plan dearer than the repeated monthly rate gets a negative saving, which is
            // clamped to 0 here and then turned into empty text below.
            if (discount <= 0) {
                discount = 0
            }
            discount.toString()
        } catch (ex: Exception) {
            Timber.d(ex)
            ""
        }
        // Both a failure and a 0% discount end as an empty string, so callers get no tag rather
        // than "0%".
        if (discountText.isNotEmpty() && discountText!="0") {
            discountText += "%"
        } else {
            discountText = ""
        }
        return discountText

    }

    /**
     * Divides otherPriceMicros by priceMicros and rounds up to a whole number. The annual caller
     * passes 12,000,000 as priceMicros, so 59,990,000 annual micros gives 4.999, which rounds up
     * to 5.
     */
    private fun getPerMonthPriceText(currencyCode:String, priceMicros:Long,otherPriceMicros:Long):String{
        // price per month
        val currencySymbol = try {
            // Only the first character of the given string is kept as the symbol, and an empty
            // string throws here and falls back to no symbol.
            currencyCode[0].toString()
        } catch (ex: Exception) {
            Timber.d(ex)
            ""
        }
        val priceString = priceMicros.toDouble()
        // Building the BigDecimal from the Double's string form keeps its short decimal form.
        // RoundingMode.UP rounds any fraction away from zero, so 4.001 also becomes 5.
        val amount = BigDecimal((otherPriceMicros / priceString).toString()).setScale(0, RoundingMode.UP)
        val priceAndCurrencyCode="$currencySymbol$amount / ${appCtx.getString(R.string.month)}"
        return priceAndCurrencyCode
    }
    /**
     * The monthly card has no per-month or discount text. In its terms text, every literal "123"
     * is replaced by currencyCode, matched case-sensitively.
     */
    private fun prepareMonthlyPlan(currencyCode:String, priceMicros:Long,otherPriceMicros:Long):PremiumPlanDataModel{
        val perMonthPrice=""
        val discountText=""
        val unitDateString=appCtx.getString(R.string.month)
        val unitTitle="1"
        val title=appCtx.getString(R.string.most_popular)
        val purchaseTerms:String=appCtx.getString(R.string.monthly_plan_purchase_terms)
        val purchaseTermsText=purchaseTerms.replace("123",currencyCode,false)
        return PremiumPlanDataModel(
            planBestValueTag=title,
            planDisplayDurationTag1=unitTitle,
            planDisplayDurationTag2=unitDateString,
            perMonthPriceTag=perMonthPrice,
            planPriceTag=currencyCode,
            discountPercentageTag=discountText,
            planBilledTag=purchaseTermsText,
            sku=ProductIdIdentifiers.SUB_MONTHLY.value
        )
    }

    private fun prepareAnnualPlan(currencyCode:String, priceMicros:Long,otherPriceMicros:Long,planIdentifiers:ProductIdIdentifiers):PremiumPlanDataModel{
        // Here the fixed 12,000,000 is the divisor and the annual micros are the dividend, which
        // spreads the annual price over twelve months.
        val perMonthPrice=getPerMonthPriceText(currencyCode,12000_000,priceMicros)
        // Multiplier 1 compares the annual price with twelve monthly payments.
        val discountText=getDiscountText(priceMicros,otherPriceMicros,1,)
        val unitDateString=appCtx.getString(R.string.months)
        val unitTitle="12"
        val title=appCtx.getString(R.string.most_popular)
        val purchaseTerms:String=appCtx.getString(R.string.annual_plan_purchase_terms)
        val purchaseTermsText=purchaseTerms.replace("123",currencyCode,false)
        return PremiumPlanDataModel(
            planBestValueTag=title,
            planDisplayDurationTag1=unitTitle,
            planDisplayDurationTag2=unitDateString,
            perMonthPriceTag=perMonthPrice,
            planPriceTag=currencyCode,
            discountPercentageTag=discountText,
            planBilledTag=purchaseTermsText,
            sku=planIdentifiers.value
        )
    }
    private fun prepareLifetimePlan(currencyCode:String, priceMicros:Long,otherPriceMicros:Long,planIdentifiers:ProductIdIdentifiers):PremiumPlanDataModel{
        // Multiplier 2 compares the lifetime price with 24 monthly payments, so 100,000,000
        // against monthly 10,000,000 gives 140/240 = 58.3, shown as "58%".
        val discountText=getDiscountText(priceMicros,otherPriceMicros,2,)
        return PremiumPlanDataModel(
            planBestValueTag=appCtx.getString(R.string.best_value),
            planDisplayDurationTag1=appCtx.getString(R.string.lifetime),
            planDisplayDurationTag2=appCtx.getString(R.string.plan),
            perMonthPriceTag="",
            planPriceTag=currencyCode,
            discountPercentageTag=discountText,
            planBilledTag="",
            sku=planIdentifiers.value
        )
    }
    /**
     * Starts the purchase for the given product id through the billing source, passing the
     * activity the billing UI is launched from.
     */
    fun buySku(activity: Activity, sku: String) {
        billingDataSource.launchBillingFlow(activity, sku)
    }
}
