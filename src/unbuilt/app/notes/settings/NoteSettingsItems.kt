/*
 * Builds the four switch rows of the note settings page. Each row pairs title and description
 * string resources with a NoteSettingsAction and a premium feature key. Each row reads its
 * isPremium flag from PremiumStatusRepository while the list is built, so the list holds the
 * values read at that moment. Rows are added in a fixed order: sticky, deathless, keep add-note
 * page, then block notifications.
 */
package app.notes.settings

import app.actions.NoteSettingsAction
import app.features.PremiumFeature as UiPremiumFeature
import app.premium.PremiumFeature
import app.premium.PremiumStatusRepository
import app.resources.string
import com.selritro.notinx.R
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel

public class NoteSettingsItems {

    public suspend fun buildItems(): List<AllaDexSettingsPageItemModel> {
        val list = mutableListOf<AllaDexSettingsPageItemModel>()
        // premiumFeature takes the UI enum imported as UiPremiumFeature, while isPremium and
        // premiumFeatureKey use app.premium.PremiumFeature. For this row the two enums use
        // different names for the same setting: NOTE_STICKY and NOTIFICATION_NOTE_MAKE_STICKY.
        AllaDexSettingsPageItemModel(
            title = string(R.string.note_settings_sticky_title),
            description = string(R.string.note_settings_sticky_description),
            settingActionType = NoteSettingsAction.MAKE_STICKY,
            isSwitch = true,
            isPremium = PremiumStatusRepository.isEnabled(PremiumFeature.NOTIFICATION_NOTE_MAKE_STICKY),
            premiumFeature = UiPremiumFeature.NOTE_STICKY,
            premiumFeatureKey = PremiumFeature.NOTIFICATION_NOTE_MAKE_STICKY
        ).also { list.add(it) }
        AllaDexSettingsPageItemModel(
            title = string(R.string.note_settings_deathless_title),
            description = string(R.string.note_settings_deathless_description),
            settingActionType = NoteSettingsAction.DEATHLESS_NOTE,
            isSwitch = true,
            isPremium = PremiumStatusRepository.isEnabled(PremiumFeature.NOTIFICATION_NOTE_MAKE_DEATHLESS),
            premiumFeature = UiPremiumFeature.NOTE_DEATHLESS,
            premiumFeatureKey = PremiumFeature.NOTIFICATION_NOTE_MAKE_DEATHLESS
        ).also { list.add(it) }
        // This row uses the same constant name in both enums, KEEP_ADD_NOTE_PAGE.
        AllaDexSettingsPageItemModel(
            title = string(R.string.settings_keep_note_active_title),
            description = string(R.string.settings_keep_note_active_description),
            settingActionType = NoteSettingsAction.KEEP_ADD_NOTE_PAGE,
            isSwitch = true,
            isPremium = PremiumStatusRepository.isEnabled(PremiumFeature.KEEP_ADD_NOTE_PAGE),
            premiumFeature = UiPremiumFeature.KEEP_ADD_NOTE_PAGE,
            premiumFeatureKey = PremiumFeature.KEEP_ADD_NOTE_PAGE
        ).also { list.add(it) }
        // The premium key shares its name with the switch identifier that BlockNotificationAction
        // checks before it cancels a notification.
        AllaDexSettingsPageItemModel(
            title = string(R.string.notes_setting_block_notifications_title),
            description = string(R.string.notes_setting_block_notifications_description),
            settingActionType = NoteSettingsAction.BLOCK_NOTIFICATION,
            isSwitch = true,
            isPremium = PremiumStatusRepository.isEnabled(PremiumFeature.BLOCK_OTHER_APP_NOTIFICATION),
            premiumFeature = UiPremiumFeature.BLOCK_OTHER_APP_NOTIFICATION,
            premiumFeatureKey = PremiumFeature.BLOCK_OTHER_APP_NOTIFICATION
        ).also { list.add(it) }
        return list
    }

}
