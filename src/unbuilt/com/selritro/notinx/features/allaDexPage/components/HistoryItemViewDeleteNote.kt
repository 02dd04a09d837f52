package com.selritro.notinx.features.allaDexPage.components

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils

/**
 * Deletes one history row's note by its key. The analytics event is sent before the view model
 * call, so it fires on every invocation.
 */
private class HistoryItemViewDeleteNote(
    private val allaDexPageViewModel: AllaDexPageViewModel,
    private val displayNotesHistoryItemModel: DisplayNotesHistoryItemModel
) : () -> Unit {
    override fun invoke() {
        AllaDexPageUtils.amplitudeEventAllaDexPage(
            "delete_single_note"
        )
        allaDexPageViewModel.deleteSingleNote(displayNotesHistoryItemModel.key)
    }

}
