package app.alladex.page

import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.database.switchStatus.SwitchIdentifier

/**
 * Stores the switch value: 0 when switchStatus is true, else 1.
 */
suspend fun AllaDexPageViewModel.saveSwitchStatus(switchStatus: Boolean, switchType: SwitchIdentifier) {
    // The mapping is inverted: true stores 0L and false stores 1L. Callers pass the switch's
    // current value, so this flips it (readers take 1 as on).
    val value = if (switchStatus) 0L else 1L
    // Does nothing when switchStatusStore is null.
    switchStatusStore?.let { store ->
        store.insertSwitchStatusItem(SwitchStatusItemModel(type = switchType.value, status = value))
    }
}
