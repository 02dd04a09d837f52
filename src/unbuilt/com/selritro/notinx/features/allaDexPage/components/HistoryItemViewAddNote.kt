package com.selritro.notinx.features.allaDexPage.components

import android.content.Context

import androidx.compose.runtime.MutableState

import com.selritro.notinx.R
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel

private class HistoryItemViewAddNote(
    private val isPremiumActive: Boolean,
    private val showIntroPurchase: MutableState<Boolean>,
    private val toast: MutableState<String>,
    private val context: Context,
    private val allaDexPageViewModel: AllaDexPageViewModel,
    private val displayNotesHistoryItemModel: DisplayNotesHistoryItemModel
) : () -> Unit {
    override fun invoke() {
        // Without premium, the note is not added. The purchase intro is flagged to show and an
        // error toast is set instead.
        if (!isPremiumActive) {
            showIntroPurchase.value = true
            toast.value = context.getString(R.string.premium_feature_error)
        } else {
            // Adds the row's note text, not its key, then sets the success toast.
            allaDexPageViewModel.addNote(displayNotesHistoryItemModel.note)
            toast.value = context.getString(R.string.notes_added_success_message)
        }
    }
}
