/*
 * Marks a batch of notes in notification_notes_table with one UPDATE whose IN list is sized to the
 * item list. The constructor fixes the kind and the items. call builds the SQL, compiles it, binds
 * the items at indexes 1 to n, runs it inside a transaction and returns Unit.INSTANCE. Kind 0 sets
 * note_status to 2 on rows whose note text matches an item; any other kind sets is_deleted to 1 on
 * rows whose key matches.
 */
package app.notes;

import storage.Database;

import lang.Unit;

import holder.DatabaseHolder;
import sql.SqlStatement;

import java.util.List;
import java.util.concurrent.Callable;

import app.ui.compose.ComposeHelpers;

public final class BulkNoteStatusTask implements Callable {
    /**
     * Zero selects the note-text branch and every other value selects the key branch, so items
     * must hold Strings for 0 and Longs otherwise, or the cast in the loop fails.
     */
    public final int kind;
    public final DatabaseHolder dataSource;
    public final List items;

    public BulkNoteStatusTask(DatabaseHolder dataSource, List items, int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.items = items;
    }

    @Override
    public final Object call() {
        String str;
        SqlStatement acquire;
        Database database;
        int parameterIndex;
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE notification_notes_table SET  note_status = 2 WHERE `note` in (");
                List notes = this.items;
                ComposeHelpers.appendPlaceholders(sb, notes.size());
                str = sb.append(")").toString();
                acquire = ((Database) this.dataSource.database).compileStatement(str);
                parameterIndex = 1;
                // SQL parameters are 1-based: with items ["a", "b"] the loop binds "a" at 1 and
                // "b" at 2. The loop binds exactly one value per item, so the placeholder count
                // must equal the list size.
                for (String note : (List<String>) notes) {
                    acquire.bindString(parameterIndex, note);
                    parameterIndex++;
                }
                database = (Database) this.dataSource.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("UPDATE notification_notes_table SET  is_deleted = 1 WHERE `key` in (");
                List keys = this.items;
                ComposeHelpers.appendPlaceholders(sb2, keys.size());
                str = sb2.append(")").toString();
                acquire = ((Database) this.dataSource.database).compileStatement(str);
                parameterIndex = 1;
                // bindLong unboxes each Long, so a null entry throws before any update runs.
                for (Long key : (List<Long>) keys) {
                    acquire.bindLong(parameterIndex, key);
                    parameterIndex++;
                }
                database = (Database) this.dataSource.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
