/*
 * Immutable Mavericks state for the AllaDex page, holding the settings rows, the asynchronously
 * loaded note history and four note counters.
 */
package com.selritro.notinx.features.allaDexPage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel

data class AllaDexPageState(
    val settingPageItemList: List<AllaDexSettingsPageItemModel> = emptyList(),
    val notesHistory: Async<List<DisplayNotesHistoryItemModel>> = Uninitialized,
    val totalNotes: Pair<String, String> = Pair(second = "", first = "0"),
    val totalActiveNotes: Pair<String, String> = Pair(second = "", first = "0"),
    val totalCompletedNotes: Pair<String, String> = Pair(second = "", first = "0"),
    val totalIncompleteNotes: Pair<String, String> = Pair(second = "", first = "0"),
) : MavericksState
