/*
 * Describes one notes-history row: the note's key and time, its day, month, year and daily count
 * already formatted as strings, and optionally the source NotesItemModel.
 */
package com.selritro.notinx.features.allaDexPage.data

import androidx.annotation.Keep
import com.selritro.notinx.database.allaDex.NotesItemModel

/**
 * itemModel defaults to null, so code that reads it has to handle a row with no source item.
 */
@Keep
data class DisplayNotesHistoryItemModel(
    val key: Long = 0L,
    val displayTimeMillis: Long = 0L,
    val displayDay: String = "",
    val displayMonth: String = "",
    val displayYear: String = "",
    val note: String = "",
    val status: String = "",
    val itemModel: NotesItemModel? = null,
    val totalNotesCountInDay: String = "",
    val isDateVisible: Boolean = false,
)
