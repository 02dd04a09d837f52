package app.notes;

import storage.Database;

import lang.Unit;

import holder.DatabaseHolder;
import sql.SqlStatement;

import java.util.List;
import java.util.concurrent.Callable;

import app.ui.compose.ComposeHelpers;

/**
 * Applies one UPDATE to many notes at once. Kind 0 takes note texts and sets note_status to 2. Any
 * other kind takes Long keys and sets is_deleted to 1.
 */
public final class BulkNoteStatusTask implements Callable {
    public final int kind;
    public final DatabaseHolder dataSource;
    public final List items;

    public BulkNoteStatusTask(DatabaseHolder database, List list, int i) {
        this.kind = i;
        this.dataSource = database;
        this.items = list;
    }

    @Override
    public final Object call() {
        String str;
        SqlStatement acquire;
        Database database;
        int i3;
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE notification_notes_table SET  note_status = 2 WHERE `note` in (");
                List vararg2 = this.items;
                // There is one placeholder per item, so the bound count always matches the list
                // size. The SQL text is rebuilt and compiled on every call.
                ComposeHelpers.appendPlaceholders(sb, vararg2.size());
                str = sb.append(")").toString();
                DatabaseHolder activityStatusDataSource5 = this.dataSource;
                acquire = ((Database) activityStatusDataSource5.database).compileStatement(str);
                i3 = 1;
                // Parameters are 1-based and bound in list order. Matching is by note text, so
                // every row sharing that text is updated.
                for (String note : (List<String>) vararg2) {
                    acquire.bindString(i3, note);
                    i3++;
                }
                database = (Database) activityStatusDataSource5.database;
                // Binding happens outside the transaction; only the update itself runs inside it.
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
                List vararg3 = this.items;
                ComposeHelpers.appendPlaceholders(sb2, vararg3.size());
                str = sb2.append(")").toString();
                DatabaseHolder activityStatusDataSource6 = this.dataSource;
                acquire = ((Database) activityStatusDataSource6.database).compileStatement(str);
                i3 = 1;
                for (Long key : (List<Long>) vararg3) {
                    acquire.bindLong(i3, key);
                    i3++;
                }
                database = (Database) activityStatusDataSource6.database;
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
