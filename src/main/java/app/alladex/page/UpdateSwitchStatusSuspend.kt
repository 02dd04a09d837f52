package app.alladex.page

import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import e6.PremiumFeature

/**
 * Stores the switch value: 0 when switchStatus is true, else 1.
 */
suspend fun AllaDexPageViewModel.updateSwitchStatus(switchStatus: Boolean, switchType: PremiumFeature) {
    // The mapping is inverted: true stores 0L and false stores 1L. Readers must decode it the same
    // way.
    val value = if (switchStatus) 0L else 1L
    // Does nothing when switchStatusStore is null.
    switchStatusStore?.let { store ->
        val switchItemData = SwitchStatusItemModel(switchType = switchType.value, value = value)
        store.insertSwitchStatus(switchItemData)
    }
}
