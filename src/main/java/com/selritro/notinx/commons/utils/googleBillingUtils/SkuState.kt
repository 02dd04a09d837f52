/*
 * Declaration order runs from unpurchased to acknowledged and fixes each state's ordinal.
 */
package com.selritro.notinx.commons.utils.googleBillingUtils

/**
 * Purchase state of one sku in BillingDataSource; only PURCHASED_AND_ACKNOWLEDGED counts as bought.
 */
enum class SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
}
