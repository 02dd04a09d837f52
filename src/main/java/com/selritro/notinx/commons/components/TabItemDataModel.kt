package com.selritro.notinx.commons.components

import androidx.annotation.Keep
import tabs.TabIdentifier

@Keep
data class TabItemDataModel (
    val tabIdentifier: TabIdentifier = TabIdentifier.NONE
)
