/*
 * Property reference singleton that reads the totalIncompleteNotes field of AllaDexPageState; its
 * signature string declares getTotalIncompleteNotes as returning kotlin.Pair.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TotalIncompleteNotesProperty extends PropertyReference1Impl {
    /**
     * One shared INSTANCE is built when the class loads and is meant to be used rather than
     * building new ones through the constructor.
     */
    public static final TotalIncompleteNotesProperty INSTANCE = new TotalIncompleteNotesProperty(AllaDexPageState.class, "totalIncompleteNotes", "getTotalIncompleteNotes()Lkotlin/Pair;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast, so anything other than AllaDexPageState throws
        // ClassCastException.
        return ((AllaDexPageState) receiver).totalIncompleteNotes;
    }

    public TotalIncompleteNotesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
