/*
 * Names the three switchable items on the notification note settings page.
 */
package com.selritro.notinx.features.allaDexPage.identifiers

enum class NotificationNoteSettingPageItemIdentifiers {
    MAKE_STICKY,
    DEATHLESS_NOTE,
    KEEP_ADD_NOTE_PAGE
}
