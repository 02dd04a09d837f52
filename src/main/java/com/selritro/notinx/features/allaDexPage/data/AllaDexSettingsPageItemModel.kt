/*
 * Describes one settings row for the page: its display text, visibility, switch state, and the
 * page, premium and switch identifiers that tie it to a feature. Every field has a default, so the
 * class can be built with no arguments.
 */
package com.selritro.notinx.features.allaDexPage.data

import androidx.annotation.Keep
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.features.allaDexPage.identifiers.NotificationNoteSettingPageItemIdentifiers
import com.selritro.notinx.features.premiumPage.identifiers.PremiumFeatureIdentifiers

@Keep
data class AllaDexSettingsPageItemModel(
    val title: String = "",
    val message: String = "",
    val identifier: NotificationNoteSettingPageItemIdentifiers = NotificationNoteSettingPageItemIdentifiers.MAKE_STICKY,
    val isShow: Boolean = true,
    val switchStatus: Boolean = false,
    val premiumIdentifier: PremiumFeatureIdentifiers = PremiumFeatureIdentifiers.NOTE_COPY,
    val switchIdentifier: SwitchIdentifier = SwitchIdentifier.KEEP_ADD_NOTE_PAGE
)
