/*
 * Property reference to MainActivityState.isRatingGiven. get casts the receiver to
 * MainActivityState and boxes the Boolean, so a receiver of any other type throws
 * ClassCastException.
 */
package com.selritro.notinx.features.allaDexPage.components

import com.selritro.notinx.features.mainActivityPage.MainActivityState
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsRatingGivenProperty : PropertyReference1Impl(MainActivityState::class.java, "isRatingGiven", "isRatingGiven()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return java.lang.Boolean.valueOf((receiver as MainActivityState).isRatingGiven)
    }
}
