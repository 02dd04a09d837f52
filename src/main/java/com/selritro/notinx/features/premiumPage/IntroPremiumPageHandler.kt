/*
 * Callbacks a premium intro screen calls to close it or continue with a chosen sku.
 */
package com.selritro.notinx.features.premiumPage

interface IntroPremiumPageHandler {
    fun onCloseClick()
    fun onContinueClick(sku: String)
}
