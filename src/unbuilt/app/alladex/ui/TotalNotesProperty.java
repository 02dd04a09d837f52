/*
 * Wraps AllaDexPageState's totalNotes field, a pair by its getter signature, as a property object
 * with one shared static instance.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

public final class TotalNotesProperty extends a7.m_2 {
    public static final TotalNotesProperty property = new TotalNotesProperty(AllaDexPageState.class, "totalNotes", "getTotalNotes()Lkotlin/Pair;", 0);

    public TotalNotesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Receiver must be an AllaDexPageState.
        return ((AllaDexPageState) receiver).totalNotes;
    }
}
