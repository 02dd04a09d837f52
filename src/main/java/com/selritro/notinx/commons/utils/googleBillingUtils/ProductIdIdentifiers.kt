package com.selritro.notinx.commons.utils.googleBillingUtils

/**
 * Enum for purchased product-id identifiers!
 */
enum class ProductIdIdentifiers(val value: String) {

   /**
    * Values are the product ids listed in GoogleBillingUtils' SKU arrays.
    */
   SUB_MONTHLY("1_monthly_premium"),
   SUB_ANNUAL("3_annual_premium"),
   INAPP_LIFETIME("5_lifetime")
}
