/*
 * Gives reflection-style access to AllaDexPageState.totalNotes through Kotlin's
 * PropertyReference1Impl. INSTANCE carries the owner class, property name and JVM getter
 * signature, and get reads the field directly from the receiver.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HistoryTotalNotesProperty extends PropertyReference1Impl {
    /**
     * Single shared reference to totalNotes; the signature string states the getter returns a
     * kotlin Pair.
     */
    public static final HistoryTotalNotesProperty INSTANCE = new HistoryTotalNotesProperty(AllaDexPageState.class, "totalNotes", "getTotalNotes()Lkotlin/Pair;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast, so anything other than AllaDexPageState throws
        // ClassCastException.
        return ((AllaDexPageState) receiver).totalNotes;
    }

    /**
     * The four values go unchanged to PropertyReference1Impl. INSTANCE passes flags 0.
     */
    public HistoryTotalNotesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
