/*
 * Property reference singleton that reads the notesHistory field of AllaDexPageState; its
 * signature string declares getNotesHistory as returning com.airbnb.mvrx.Async.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NotesHistoryProperty extends PropertyReference1Impl {
    /**
     * One shared INSTANCE is built when the class loads and is meant to be used rather than new
     * instances.
     */
    public static final NotesHistoryProperty INSTANCE = new NotesHistoryProperty(AllaDexPageState.class, "notesHistory", "getNotesHistory()Lcom/airbnb/mvrx/Async;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast, so anything other than AllaDexPageState throws
        // ClassCastException.
        return ((AllaDexPageState) receiver).notesHistory;
    }

    public NotesHistoryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
