/*
 * Loads the setting items into the AllaDex page state once; the switch flows later only update
 * items already in this list.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel

/**
 * Loads setting page items from the repository and puts them into the page state; failures are ignored.
 */
suspend fun AllaDexPageViewModel.loadSettingPageItems() {
    // Any failure is swallowed, so the previous settingPageItemList stays in the state.
    runCatching {
        allaDexRepository.settingsPageItemList().also { list ->
            setPageState { copy(settingPageItemList = list) }
        }
    }
}
