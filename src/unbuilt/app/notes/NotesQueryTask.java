/*
 * Runs a prepared query against the holder's database and turns its cursor into a result chosen by
 * kind. Row-list kinds 0, 1 and 2 map every row to a NotesItemModel. Kinds 3, 4, 5 and 7 return
 * the first column of the first row, or 0 when there is no row. Kind 6 returns that column or
 * null, and any kind above 7 returns the first row as a model or null. Kinds 2, 3, 4, 5 and 7 read
 * inside a transaction and leave the query for finalize to release; the others release it in
 * call's finally after closing the cursor.
 */
package app.notes;

import storage.Database;
import storage.SqlQuery;

import android.database.Cursor;

import com.selritro.notinx.database.allaDex.NotesItemModel;

import holder.DatabaseHolder;
import cursors.CursorUtil;
import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotesQueryTask implements Callable {
    /**
     * Selects the result shape and whether a transaction wraps the read, and decides in finalize
     * whether the query is released there.
     */
    public final int kind;
    public final DatabaseHolder dataSource;
    public final SqlQuery query;

    public NotesQueryTask(DatabaseHolder dataSource, SqlQuery sqlQuery, int i) {
        this.kind = i;
        this.dataSource = dataSource;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = AppContextHolder.query(((Database) this.dataSource.database), query);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row is
                    // then read by position.
                    int keyIndex = CursorUtil.columnIndex(cursor, "key");
                    int noteIndex = CursorUtil.columnIndex(cursor, "note");
                    int statusIndex = CursorUtil.columnIndex(cursor, "note_status");
                    int updateTimeIndex = CursorUtil.columnIndex(cursor, "status_update_time");
                    int deletedIndex = CursorUtil.columnIndex(cursor, "is_deleted");
                    int notificationIdIndex = CursorUtil.columnIndex(cursor, "notification_id");
                    // getCount presizes the list to the row count; an empty result gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // is_deleted is stored as an integer and becomes a boolean by comparison
                        // with zero: 1 gives true and 0 gives false.
                        NotesItemModel note = new NotesItemModel(cursor.getLong(keyIndex), cursor.getString(noteIndex), cursor.getInt(statusIndex), cursor.getLong(updateTimeIndex), cursor.getInt(deletedIndex) != 0, cursor.getInt(notificationIdIndex));
                        arrayList.add(note);
                    }
                    // Returning from inside try still runs the finally block, so the list is fully
                    // built before the cursor closes.
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, whether the mapping
                    // succeeded or threw.
                    cursor.close();
                    query.release();
                }
            // Same mapping as kind 0, kept as its own branch.
            case 1:
                Cursor cursor6 = AppContextHolder.query(((Database) this.dataSource.database), query);
                try {
                    int keyIndex = CursorUtil.columnIndex(cursor6, "key");
                    int noteIndex = CursorUtil.columnIndex(cursor6, "note");
                    int statusIndex = CursorUtil.columnIndex(cursor6, "note_status");
                    int updateTimeIndex = CursorUtil.columnIndex(cursor6, "status_update_time");
                    int deletedIndex = CursorUtil.columnIndex(cursor6, "is_deleted");
                    int notificationIdIndex = CursorUtil.columnIndex(cursor6, "notification_id");
                    ArrayList arrayList2 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        NotesItemModel note2 = new NotesItemModel(cursor6.getLong(keyIndex), cursor6.getString(noteIndex), cursor6.getInt(statusIndex), cursor6.getLong(updateTimeIndex), cursor6.getInt(deletedIndex) != 0, cursor6.getInt(notificationIdIndex));
                        arrayList2.add(note2);
                    }
                    return arrayList2;
                } finally {
                    cursor6.close();
                    query.release();
                }
            case 2:
                // Yields the same rows as kind 0 but reads them inside a transaction.
                Database database5 = (Database) this.dataSource.database;
                database5.beginTransaction();
                try {
                    // The query is opened after beginTransaction so the read runs inside the
                    // transaction.
                    Cursor cursor11 = AppContextHolder.query(database5, query);
                    try {
                        int keyIndex = CursorUtil.columnIndex(cursor11, "key");
                        int noteIndex = CursorUtil.columnIndex(cursor11, "note");
                        int statusIndex = CursorUtil.columnIndex(cursor11, "note_status");
                        int updateTimeIndex = CursorUtil.columnIndex(cursor11, "status_update_time");
                        int deletedIndex = CursorUtil.columnIndex(cursor11, "is_deleted");
                        int notificationIdIndex = CursorUtil.columnIndex(cursor11, "notification_id");
                        ArrayList arrayList3 = new ArrayList(cursor11.getCount());
                        while (cursor11.moveToNext()) {
                            NotesItemModel note3 = new NotesItemModel(cursor11.getLong(keyIndex), cursor11.getString(noteIndex), cursor11.getInt(statusIndex), cursor11.getLong(updateTimeIndex), cursor11.getInt(deletedIndex) != 0, cursor11.getInt(notificationIdIndex));
                            arrayList3.add(note3);
                        }
                        // The transaction is marked successful only after every row has been read;
                        // if the mapping throws, endTransaction runs without that mark.
                        database5.setTransactionSuccessful();
                        return arrayList3;
                    } finally {
                        // The nested finally blocks close the cursor first and end the transaction
                        // after it.
                        cursor11.close();
                    }
                } finally {
                    database5.endTransaction();
                }
            case 3:
                Database database2 = (Database) this.dataSource.database;
                database2.beginTransaction();
                try {
                    Cursor cursor4 = AppContextHolder.query(database2, query);
                    try {
                        // No row gives 0; otherwise the result is the first column of the first
                        // row, so a single-row result of 5 gives 5. The mixed Integer/int
                        // conditional is unboxed to int and reboxed into num.
                        Integer num = cursor4.moveToFirst() ? Integer.valueOf(cursor4.getInt(0)) : 0;
                        database2.setTransactionSuccessful();
                        return num;
                    } finally {
                        cursor4.close();
                    }
                } finally {
                    database2.endTransaction();
                }
            case 4:
                Database database3 = (Database) this.dataSource.database;
                database3.beginTransaction();
                try {
                    Cursor cursor5 = AppContextHolder.query(database3, query);
                    try {
                        Integer num2 = cursor5.moveToFirst() ? Integer.valueOf(cursor5.getInt(0)) : 0;
                        database3.setTransactionSuccessful();
                        return num2;
                    } finally {
                        cursor5.close();
                    }
                } finally {
                    database3.endTransaction();
                }
            case 5:
                Database database4 = (Database) this.dataSource.database;
                database4.beginTransaction();
                try {
                    Cursor cursor2 = AppContextHolder.query(database4, query);
                    try {
                        Integer num3 = cursor2.moveToFirst() ? Integer.valueOf(cursor2.getInt(0)) : 0;
                        database4.setTransactionSuccessful();
                        return num3;
                    } finally {
                        cursor2.close();
                    }
                } finally {
                    database4.endTransaction();
                }
            case 6:
                Cursor cursor3 = AppContextHolder.query(((Database) this.dataSource.database), query);
                try {
                    // Unlike kinds 3, 4, 5 and 7, both an empty result and a NULL first column
                    // give null here, so a caller can tell absence from a stored 0.
                    return cursor3.moveToFirst() && !cursor3.isNull(0) ? Integer.valueOf(cursor3.getInt(0)) : null;
                } finally {
                    cursor3.close();
                    query.release();
                }
            case 7:
                Database database6 = (Database) this.dataSource.database;
                database6.beginTransaction();
                try {
                    Cursor cursor7 = AppContextHolder.query(database6, query);
                    try {
                        Integer num7 = cursor7.moveToFirst() ? Integer.valueOf(cursor7.getInt(0)) : 0;
                        database6.setTransactionSuccessful();
                        return num7;
                    } finally {
                        cursor7.close();
                    }
                } finally {
                    database6.endTransaction();
                }
            default:
                Cursor cursor8 = AppContextHolder.query(((Database) this.dataSource.database), query);
                try {
                    int keyIndex = CursorUtil.columnIndex(cursor8, "key");
                    int noteIndex = CursorUtil.columnIndex(cursor8, "note");
                    int statusIndex = CursorUtil.columnIndex(cursor8, "note_status");
                    int updateTimeIndex = CursorUtil.columnIndex(cursor8, "status_update_time");
                    int deletedIndex = CursorUtil.columnIndex(cursor8, "is_deleted");
                    int notificationIdIndex = CursorUtil.columnIndex(cursor8, "notification_id");
                    // Only the first row is read; later rows are ignored, and an empty result
                    // gives null.
                    NotesItemModel notesItemModel = cursor8.moveToFirst() ? new NotesItemModel(cursor8.getLong(keyIndex), cursor8.getString(noteIndex), cursor8.getInt(statusIndex), cursor8.getLong(updateTimeIndex), cursor8.getInt(deletedIndex) != 0, cursor8.getInt(notificationIdIndex)) : null;
                    return notesItemModel;
                } finally {
                    cursor8.close();
                    query.release();
                }
        }
    }

    // The transactional variants release their query only when this task is collected.
    @Override
    public void finalize() throws Throwable {
        // The listed kinds are exactly the transactional branches of call. Their finally blocks
        // close the cursor and end the transaction but leave the query held.
        switch (this.kind) {
            case 2:
                query.release();
                return;
            case 3:
                query.release();
                return;
            case 4:
                query.release();
                return;
            case 5:
                query.release();
                return;
            case 7:
                query.release();
                return;
            // Kinds 0, 1, 6 and those above 7 already released the query in call, so only Object's
            // finalize runs here.
            default:
                super.finalize();
                return;
        }
    }
}
