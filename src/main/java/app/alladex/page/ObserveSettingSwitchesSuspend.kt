/*
 * Merges the three stored switch flows into one list per change for AllaDexPageStateSink mode 2.
 * That mode reads each setting item's switch at its identifier's ordinal, so the list order here
 * has to match that enum.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Observes the sticky, deathless and keep add note page switches.
 */
suspend fun AllaDexPageViewModel.observeSettingSwitches() {
    // Only a stored status of exactly 1 reads as on; a missing row or any other number reads as
    // off.
    val stickyStatus = switchStatusStore?.getStatus(SwitchIdentifier.NOTIFICATION_NOTE_MAKE_STICKY.value)?.map { it?.status == 1L }
    val deathlessStatus = switchStatusStore?.getStatus(SwitchIdentifier.NOTIFICATION_NOTE_MAKE_DEATHLESS.value)?.map { it?.status == 1L }
    val keepAddStatus =
        switchStatusStore?.getStatus(SwitchIdentifier.KEEP_ADD_NOTE_PAGE.value)?.map { it?.status == 1L }

    // Each !! throws when switchStatusStore is null. Nothing is emitted until all three flows have
    // emitted, in the order sticky, deathless, keepAdd.
    combine(stickyStatus!!, deathlessStatus!!, keepAddStatus!!) { sticky, deathless, keepAdd ->
        listOf(sticky, deathless, keepAdd)
    }.collect(AllaDexPageStateSink(this, 2))
}
