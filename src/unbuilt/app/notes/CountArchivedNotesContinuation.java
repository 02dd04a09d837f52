/*
 * Holds the resume state for NotesDataSource.countArchivedNotes. invokeSuspend stores the resumed
 * value and calls that method again with this same object.
 */
package app.notes;

import kotlin.coroutines.Continuation;

import coroutines.BaseContinuation;

public final class CountArchivedNotesContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NotesDataSource dataSource;

    public CountArchivedNotesContinuation(NotesDataSource notesDataSource, Continuation continuation) {
        // The caller's continuation is handed to BaseContinuation. Only the data source is kept in
        // this class.
        super(continuation);
        this.dataSource = notesDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume. result holds the value passed back before
        // countArchivedNotes is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.countArchivedNotes(this);
    }
}
