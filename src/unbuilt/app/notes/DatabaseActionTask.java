/*
 * Runs one single-parameter write or records a crash event, chosen by kind. For kinds 0, 1 and 2
 * the target is a DatabaseHolder whose upsert, update or delete shared statement is acquired,
 * bound with value at index 1, executed in a transaction and then released. Any other kind treats
 * the target as a CrashController and records a fatal event stamped with value. The write kinds
 * return Unit.INSTANCE and the crash kind returns null.
 */
package app.notes;

import storage.Database;
import storage.SharedStatement;
import sql.SqlStatement;

import lang.Unit;

import android.os.Bundle;

import holder.DatabaseHolder;
import crash.CrashController;

import java.util.concurrent.Callable;

public final class DatabaseActionTask implements Callable {
    /**
     * Decides both the branch and the type that target is cast to, so a mismatched pairing fails
     * with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final long value;

    public DatabaseActionTask(Object target, int kind, long value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DatabaseHolder dataSource = (DatabaseHolder) this.target;
                SharedStatement statement = (WorkSpecUpsertStatement) dataSource.upsertStatement;
                Database database = (Database) dataSource.database;
                SqlStatement acquire2 = statement.acquire();
                // The value is bound before the transaction starts, and the same index-1 binding
                // serves all three write kinds, whose statements receive only this one parameter.
                acquire2.bindLong(1, this.value);
                try {
                    database.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        // Reached only if the update returns normally; otherwise endTransaction
                        // runs without the success mark.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs even when beginTransaction, the update or endTransaction throws, so the
                    // acquired statement is always handed back.
                    statement.release(acquire2);
                }
                return Unit.INSTANCE;
            case 1:
                DatabaseHolder dataSource2 = (DatabaseHolder) this.target;
                SharedStatement statement2 = (WorkSpecUpsertStatement) dataSource2.updateStatement;
                Database database2 = (Database) dataSource2.database;
                SqlStatement acquire3 = statement2.acquire();
                acquire3.bindLong(1, this.value);
                try {
                    database2.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    statement2.release(acquire3);
                }
                return Unit.INSTANCE;
            case 2:
                DatabaseHolder dataSource3 = (DatabaseHolder) this.target;
                SharedStatement statement3 = (WorkSpecUpsertStatement) dataSource3.deleteStatement;
                Database database3 = (Database) dataSource3.database;
                SqlStatement acquire4 = statement3.acquire();
                acquire4.bindLong(1, this.value);
                try {
                    database3.beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    statement3.release(acquire4);
                }
                return Unit.INSTANCE;
            default:
                Bundle bundle = new Bundle();
                // With value 1700 the recorded bundle holds fatal = 1 and timestamp = 1700.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.value);
                ((CrashController) this.target).analytics.record(bundle);
                return null;
        }
    }
}
