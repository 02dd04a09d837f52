/*
 * Lists the reasons TransparentActivity can be opened for, passed in its launch intent.
 */
package com.selritro.notinx.features.transparentPage.identifiers

enum class TransparentPageOpenIdentifiers {
    BLOCK_NOTIFICATION_HIDE,
    NOTES_HISTORY,
    SHOW_RATING_PAGE,
    FOCUSX_FOR_HISTORY
}
