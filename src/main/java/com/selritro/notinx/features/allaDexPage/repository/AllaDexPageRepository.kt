/*
 * Builds the fixed list of three settings cards. Each card pairs a localized title and message
 * with its identifier and the switch status read from SwitchStatusValues.
 */
package com.selritro.notinx.features.allaDexPage.repository

import com.selritro.notinx.R
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel
import com.selritro.notinx.features.allaDexPage.identifiers.NotificationNoteSettingPageItemIdentifiers
import splitties.init.appCtx

/**
 * Holds no state. Strings are resolved through splitties' appCtx application context, so the
 * repository can be created without passing in a Context.
 */
class AllaDexPageRepository {

    /**
     * Builds a new list on every call, so the switch statuses reflect their values at call time.
     * Callers must call again to see later changes.
     */
    suspend fun settingsPageItemList(): List<AllaDexSettingsPageItemModel> {
        // All three cards have isShow set to true. The identifier, not the list position, tells
        // the items apart.
        return arrayListOf(
            AllaDexSettingsPageItemModel(
                title = appCtx.getString(R.string.notification_note_make_sticky_card_title),
                message = appCtx.getString(R.string.notification_note_make_sticky_card_message),
                identifier = NotificationNoteSettingPageItemIdentifiers.MAKE_STICKY,
                isShow = true,
                switchStatus = SwitchStatusValues.getNotificationNoteStickyStatus(),
            ),
            AllaDexSettingsPageItemModel(
                title = appCtx.getString(R.string.notification_note_dathless_notes_card_title),
                message = appCtx.getString(R.string.notification_note_dathless_notes_card_message),
                identifier = NotificationNoteSettingPageItemIdentifiers.DEATHLESS_NOTE,
                isShow = true,
                switchStatus = SwitchStatusValues.getNotificationNoteDeathlessStatus(),
            ),
            AllaDexSettingsPageItemModel(
                title = appCtx.getString(R.string.keep_add_note_card_title),
                message = appCtx.getString(R.string.keep_add_note_card_message),
                identifier = NotificationNoteSettingPageItemIdentifiers.KEEP_ADD_NOTE_PAGE,
                isShow = true,
                switchStatus = SwitchStatusValues.getKeepAddNotePageStatus(),
            ),
        )
    }
}
