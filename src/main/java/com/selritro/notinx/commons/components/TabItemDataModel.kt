/*
 * Holds one tab identifier, defaulting to NONE; @Keep retains the class.
 */
package com.selritro.notinx.commons.components

import androidx.annotation.Keep


@Keep
data class TabItemDataModel (
    val tabIdentifier: TabIdentifier = TabIdentifier.NONE
)
