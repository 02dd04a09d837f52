package com.selritro.notinx.features.allaDexPage.data

import androidx.annotation.Keep
import notesettings.NoteIdentifier
import premium.PremiumFeature
import switchstatus.SwitchIdentifier

@Keep
data class AllaDexSettingsPageItemModel(
    val title: String = "",
    val message: String = "",
    val identifier: NoteIdentifier = NoteIdentifier.MAKE_STICKY,
    val isShow: Boolean = true,
    val switchStatus: Boolean = false,
    val premiumIdentifier: PremiumFeature = PremiumFeature.NOTE_COPY,
    val switchIdentifier: SwitchIdentifier = SwitchIdentifier.KEEP_ADD_NOTE_PAGE
)
