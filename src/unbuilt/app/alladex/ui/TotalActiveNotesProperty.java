/*
 * Property reference singleton that reads the totalActiveNotes field of AllaDexPageState; its
 * signature string declares getTotalActiveNotes as returning kotlin.Pair.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TotalActiveNotesProperty extends PropertyReference1Impl {
    /**
     * One shared INSTANCE is built when the class loads and is meant to be used rather than new
     * instances.
     */
    public static final TotalActiveNotesProperty INSTANCE = new TotalActiveNotesProperty(AllaDexPageState.class, "totalActiveNotes", "getTotalActiveNotes()Lkotlin/Pair;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast, so anything other than AllaDexPageState throws
        // ClassCastException.
        return ((AllaDexPageState) receiver).totalActiveNotes;
    }

    public TotalActiveNotesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
