/*
 * Runs one of several background actions chosen by kind, casting target and argument to the types
 * that action needs. Kinds 0 and 1 insert a single row through a DAO inside a transaction and
 * return Unit.INSTANCE. Kind 2 either deletes cached crash files and opens the reports gate, or
 * completes the data collection token and chains sending onto an existing task, returning a Task
 * either way. Kind 3 applies a preference, and any other kind returns the result of a settings
 * fetch.
 */
package app.notes;

import storage.Database;

import lang.Unit;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.selritro.notinx.database.allaDex.NotesItemModel;
import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel;

import holder.DatabaseHolder;
import status.PremiumSourceImpl;
import common.ExecutorWrapper;
import common.ReportSender;
import common.SettingsProvider;
import crash.CrashController;
import crash.CrashFileFilter;
import crashfiles.CrashFileCleaner;
import crashfiles.CrashFileStore;
import settings.SettingsRequest;
import collection.DataCollectionArbiter;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Kind decides the types of target and argument. Kinds 0 and 1 insert a row, 2 handles the crash
 * report choice, 3 applies argument with Boolean.FALSE, and others fetch settings.
 */
public final class MultiActionTask implements Callable {
    /**
     * Read only in call(), so a kind paired with the wrong target or argument type fails there
     * with ClassCastException, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Negative kinds and any kind above 3 all fall through to the settings branch.
        switch (this.kind) {
            case 0:
                DatabaseHolder noteDataSource = (DatabaseHolder) this.target;
                Database appDatabase = (Database) noteDataSource.database;
                // The insert runs in its own transaction, which commits only if the DAO call
                // returns normally.
                appDatabase.beginTransaction();
                try {
                    ((NotesDao) noteDataSource.dao).insert((NotesItemModel) this.argument);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                // Uses the same commit-on-normal-return pattern as kind 0, but reads the database
                // and switchStatusDao fields from the target without casts.
                PremiumSourceImpl switchStatusDataSource = (PremiumSourceImpl) this.target;
                Database appDatabase2 = switchStatusDataSource.database;
                appDatabase2.beginTransaction();
                try {
                    switchStatusDataSource.switchStatusDao.insert((SwitchStatusItemModel) this.argument);
                    appDatabase2.setTransactionSuccessful();
                } finally {
                    appDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
            case 2:
                // A non-Boolean argument throws ClassCastException here, before anything is logged
                // or deleted.
                Boolean sendReports = (Boolean) this.argument;
                // Unboxing throws NullPointerException if argument is null.
                boolean booleanValue = sendReports;
                ReportSender reportSender = (ReportSender) this.target;
                Task task;
                if (!booleanValue) {
                    // Level 2 is Log.VERBOSE, and level 3 below is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashController crashController = (CrashController) reportSender.controller;
                    CrashFileFilter crashFileFilter = CrashController.CRASH_FILE_FILTER;
                    // Only files passing CRASH_FILE_FILTER are deleted here. The invalid, prepared
                    // and native directories are cleared afterwards.
                    for (File file : (List<File>) CrashFileStore.ensure(((File) crashController.fileStore.directory).listFiles(crashFileFilter))) {
                        file.delete();
                    }
                    CrashController crashController2 = (CrashController) reportSender.controller;
                    CrashFileStore cleanerFileStore = ((CrashFileCleaner) crashController2.persistence.cleaner).fileStore;
                    // File.listFiles returns null when a directory is missing or unreadable, so
                    // each listing goes through ensure before it is cleaned.
                    CrashFileCleaner.ensure(CrashFileStore.ensure(((File) cleanerFileStore.invalidDir).listFiles()));
                    CrashFileCleaner.ensure(CrashFileStore.ensure(((File) cleanerFileStore.preparedDir).listFiles()));
                    CrashFileCleaner.ensure(CrashFileStore.ensure(((File) cleanerFileStore.nativeDir).listFiles()));
                    // reportsGate is completed only after all deletions. An already-finished task
                    // with a null result is then returned.
                    crashController2.reportsGate.complete(null);
                    task = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    DataCollectionArbiter arbiter = ((CrashController) reportSender.controller).dataCollectionArbiter;
                    if (!booleanValue) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) arbiter.tokenSource).trySetResult(null);
                    // The same executor runs the chained step and is also handed to the wrapper.
                    Executor executor = (Executor) ((CrashController) reportSender.controller).backgroundWorker.executor;
                    ExecutorWrapper backgroundWorker = new ExecutorWrapper(this, executor, false);
                    // Sending is chained to run after reportSender.task succeeds, on the
                    // background executor.
                    task = ((Task) reportSender.task).onSuccessTask(executor, backgroundWorker);
                }
                // Both branches return a Task. The delete path is already complete, while the send
                // path completes only when the chained work does.
                return task;
            case 3:
                // Returns null after the preference call, so callers get no value from this kind.
                CrashController.applyPreference((CrashController) this.target, (String) this.argument, Boolean.FALSE);
                return null;
            default:
                SettingsProvider dataProvider = (SettingsProvider) this.target;
                // The settings result is returned unchanged, whatever fetchSettings yields.
                return SettingsProvider.fetchSettings(dataProvider, (SettingsRequest) this.argument);
        }
    }
}
