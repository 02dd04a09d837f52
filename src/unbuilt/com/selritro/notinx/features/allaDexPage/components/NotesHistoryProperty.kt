package com.selritro.notinx.features.allaDexPage.components

import com.selritro.notinx.features.allaDexPage.AllaDexPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Name and signature must match the real getter, which returns an Async; receiver must be
 * AllaDexPageState.
 */
internal object NotesHistoryProperty :
    PropertyReference1Impl(AllaDexPageState::class.java, "notesHistory", "getNotesHistory()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AllaDexPageState).notesHistory
    }
}
