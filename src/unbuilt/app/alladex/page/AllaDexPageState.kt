/*
 * Immutable page state: settings items, the note history as an AsyncState, and four string pairs
 * for the total, active, completed and incomplete counts.
 */
package app.alladex.page

import A3.AsyncState
import A3.NotLoaded
import A3.ProfileStateBase
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel

/**
 * Being a data class, it is updated through copy, which keeps every field not named.
 */
data class AllaDexPageState(
    val settingPageItemList: List<AllaDexSettingsPageItemModel> = emptyList(),

    val notesHistory: AsyncState<List<NotesItemModel>> = NotLoaded,
    val totalNotes: Pair<String, String> = Pair("0", ""),
    val totalActiveNotes: Pair<String, String> = Pair("0", ""),
    val totalCompletedNotes: Pair<String, String> = Pair("0", ""),
    val totalIncompleteNotes: Pair<String, String> = Pair("0", ""),

    ) : ProfileStateBase
