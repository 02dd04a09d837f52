/*
 * Lists tab identities, each carrying a display label taken from string resources.
 */
package com.selritro.notinx.commons.components

import com.selritro.notinx.R
import splitties.init.appCtx

/**
 * Labels are read once, when the enum is first loaded, so they keep the language active at that
 * moment.
 */
enum class TabIdentifier(val value: String) {
    NONE(""),
    ALL(appCtx.getString(R.string.all)),
    MOST_USED(appCtx.getString(R.string.most_used)),
    NEVER_USED(appCtx.getString(R.string.never_used)),
    SETTINGS(appCtx.getString(R.string.settings)),
    HISTORY(appCtx.getString(R.string.history)),
    ONCE(appCtx.getString(R.string.once)),
    REPEAT(appCtx.getString(R.string.repeat))
}
