package com.selritro.notinx.features.allaDexPage.components

import androidx.compose.runtime.MutableState

internal class DismissIntroPurchaseLambda(
    private val showIntroPurchase: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Hides the intro purchase prompt by clearing the shared flag.
     */
    override operator fun invoke() {
        this.showIntroPurchase.value = false
    }
}
