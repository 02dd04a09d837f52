/*
 * Gives AllaDexPageViewModel a suspending hook for the swipe clean-up that reads none of its
 * fields.
 */
package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils

/**
 * Hands off entirely to AllaDexPageUtils: active notes whose notification is no longer shown become
 * incomplete; page state is left unchanged.
 */
suspend fun AllaDexPageViewModel.markSwipedNotesIncomplete() {
    // Exceptions reach the caller uncaught.
    AllaDexPageUtils.markSwipeToCancelNoteAsIncomplete()
}
