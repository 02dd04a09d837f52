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

/**
 * Read-only note queries, where kind picks the result shape. Kinds 0, 1 and the default release
 * query in call(). Kinds 2, 3, 4, 5 and 7 leave that to finalize(), so query must stay usable
 * until this task is collected.
 */
public final class NotesQueryTask implements Callable {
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
                    // Column positions are looked up by name once, before the loop, so the row
                    // mapping does not depend on the column order of the SELECT.
                    int orThrow = CursorUtil.columnIndex(cursor, "key");
                    int orThrow2 = CursorUtil.columnIndex(cursor, "note");
                    int orThrow3 = CursorUtil.columnIndex(cursor, "note_status");
                    int orThrow4 = CursorUtil.columnIndex(cursor, "status_update_time");
                    int orThrow5 = CursorUtil.columnIndex(cursor, "is_deleted");
                    int orThrow6 = CursorUtil.columnIndex(cursor, "notification_id");
                    // The list is presized to the row count. An empty result yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // is_deleted is stored as an integer, and any nonzero value reads as true.
                        NotesItemModel note = new NotesItemModel(cursor.getLong(orThrow), cursor.getString(orThrow2), cursor.getInt(orThrow3), cursor.getLong(orThrow4), cursor.getInt(orThrow5) != 0, cursor.getInt(orThrow6));
                        arrayList.add(note);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before query is released, on both the return path and
                    // the throw path.
                    cursor.close();
                    query.release();
                }
            case 1:
                Cursor cursor6 = AppContextHolder.query(((Database) this.dataSource.database), query);
                try {
                    int orThrow7 = CursorUtil.columnIndex(cursor6, "key");
                    int orThrow8 = CursorUtil.columnIndex(cursor6, "note");
                    int orThrow9 = CursorUtil.columnIndex(cursor6, "note_status");
                    int orThrow10 = CursorUtil.columnIndex(cursor6, "status_update_time");
                    int orThrow11 = CursorUtil.columnIndex(cursor6, "is_deleted");
                    int orThrow12 = CursorUtil.columnIndex(cursor6, "notification_id");
                    ArrayList arrayList2 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        NotesItemModel note2 = new NotesItemModel(cursor6.getLong(orThrow7), cursor6.getString(orThrow8), cursor6.getInt(orThrow9), cursor6.getLong(orThrow10), cursor6.getInt(orThrow11) != 0, cursor6.getInt(orThrow12));
                        arrayList2.add(note2);
                    }
                    return arrayList2;
                } finally {
                    cursor6.close();
                    query.release();
                }
            case 2:
                Database database5 = (Database) this.dataSource.database;
                // The read runs inside a transaction. It is marked successful only after every row
                // is mapped, and the cursor closes before endTransaction runs.
                database5.beginTransaction();
                try {
                    Cursor cursor11 = AppContextHolder.query(database5, query);
                    try {
                        int orThrow13 = CursorUtil.columnIndex(cursor11, "key");
                        int orThrow14 = CursorUtil.columnIndex(cursor11, "note");
                        int orThrow15 = CursorUtil.columnIndex(cursor11, "note_status");
                        int orThrow16 = CursorUtil.columnIndex(cursor11, "status_update_time");
                        int orThrow17 = CursorUtil.columnIndex(cursor11, "is_deleted");
                        int orThrow18 = CursorUtil.columnIndex(cursor11, "notification_id");
                        ArrayList arrayList3 = new ArrayList(cursor11.getCount());
                        while (cursor11.moveToNext()) {
                            NotesItemModel note3 = new NotesItemModel(cursor11.getLong(orThrow13), cursor11.getString(orThrow14), cursor11.getInt(orThrow15), cursor11.getLong(orThrow16), cursor11.getInt(orThrow17) != 0, cursor11.getInt(orThrow18));
                            arrayList3.add(note3);
                        }
                        // Returning from inside the try still runs the cursor close and then
                        // endTransaction, in that order.
                        database5.setTransactionSuccessful();
                        return arrayList3;
                    } finally {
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
                        // An empty result gives 0 rather than null.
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
                    // Unlike the counting kinds, this returns null both when there is no row and
                    // when the first column is NULL, so callers must handle null.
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
                    int orThrow19 = CursorUtil.columnIndex(cursor8, "key");
                    int orThrow20 = CursorUtil.columnIndex(cursor8, "note");
                    int orThrow21 = CursorUtil.columnIndex(cursor8, "note_status");
                    int orThrow22 = CursorUtil.columnIndex(cursor8, "status_update_time");
                    int orThrow23 = CursorUtil.columnIndex(cursor8, "is_deleted");
                    int orThrow24 = CursorUtil.columnIndex(cursor8, "notification_id");
                    // Only the first row is read and any further rows are ignored. An empty result
                    // gives null.
                    NotesItemModel notesItemModel = cursor8.moveToFirst() ? new NotesItemModel(cursor8.getLong(orThrow19), cursor8.getString(orThrow20), cursor8.getInt(orThrow21), cursor8.getLong(orThrow22), cursor8.getInt(orThrow23) != 0, cursor8.getInt(orThrow24)) : null;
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
            // Other kinds already released query at the end of call(), so no release happens here.
            default:
                super.finalize();
                return;
        }
    }
}
