package com.selritro.notinx.features.allaDexPage.components

import com.selritro.notinx.features.allaDexPage.AllaDexPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Name and signature must match the real getter, which returns a Pair; receiver must be
 * AllaDexPageState.
 */
internal object ActiveNotesProperty :
    PropertyReference1Impl(AllaDexPageState::class.java, "totalActiveNotes", "getTotalActiveNotes()Lkotlin/Pair;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AllaDexPageState).totalActiveNotes
    }
}
