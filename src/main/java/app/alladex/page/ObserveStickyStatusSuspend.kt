package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import e6.PremiumFeature
import kotlinx.coroutines.flow.combine

/**
 * Observes the sticky, deathless and keep add note page switches.
 */
suspend fun AllaDexPageViewModel.observeStickyStatus() {
    val stickyStatus = switchStatusStore?.getSwitchStatus(PremiumFeature.NOTIFICATION_NOTE_MAKE_STICKY.value)
    val deathlessStatus = switchStatusStore?.getSwitchStatus(PremiumFeature.NOTIFICATION_NOTE_MAKE_DEATHLESS.value)
    val keepAddStatus =
        switchStatusStore?.getSwitchStatus(PremiumFeature.KEEP_ADD_NOTE_PAGE.value)

    // Each !! throws when switchStatusStore is null. Nothing is emitted until all three flows have
    // emitted, in the order sticky, deathless, keepAdd.
    combine(stickyStatus!!, deathlessStatus!!, keepAddStatus!!) { sticky, deathless, keepAdd ->
        listOf(sticky, deathless, keepAdd)
    }.collect(ActiveNotesSink(this, 2))
}
