/*
 * Runs fixed reads on notification_notes_table. Each method casts the provided database to
 * NotesDaoImpl, builds a SqlQuery and hands a NotesQueryTask to CoroutineRoomExecutor with a new
 * CancellationSignal. A missing database or a null result becomes an empty list or zero.
 */
package app.notes

import android.os.CancellationSignal
import appcore.AppContextHolder
import notesdao.NotesDaoImpl
import roomdata.CoroutineRoomExecutor
import roomdata.Database
import roomdata.SqlQuery

object NotesDataSource {
    /** Notes that are not deleted and have status 0, ordered by `key` descending. */
    suspend fun loadActiveNotes(): List<Any?> {
        // Returning here skips building the query, so a missing database looks the same to callers
        // as an empty table.
        val db = AppContextHolder.databaseProvider().database() ?: return emptyList()
        val dao = db as NotesDaoImpl
        val sql = "SELECT * FROM notification_notes_table  WHERE is_deleted = 0 AND note_status = 0 ORDER BY `key` DESC"
        val query = SqlQuery.acquire(0, sql)
        // The executor runs against the DAO's own database field rather than the provider's
        // object, and a result that is neither null nor a list would throw at the cast.
        return CoroutineRoomExecutor.execute(
            dao.database as Database,
            CancellationSignal(),
            NotesQueryTask(dao, query, 1)
        ) as List<Any?>? ?: emptyList()
    }

    /** Full `notification_notes_table` scan (no status filter). */
    suspend fun loadAllNotes(): List<Any?> {
        val db = AppContextHolder.databaseProvider().database() ?: return emptyList()
        val dao = db as NotesDaoImpl
        val query = SqlQuery.acquire(0, "SELECT * FROM notification_notes_table")
        return CoroutineRoomExecutor.execute(
            dao.database as Database,
            CancellationSignal(),
            NotesQueryTask(dao, query, 0)
        ) as List<Any?>? ?: emptyList()
    }

    /** Number of notes whose `note_status` is 1. */
    suspend fun countArchivedNotes(): Int {
        val db = AppContextHolder.databaseProvider().database() ?: return 0
        val dao = db as NotesDaoImpl
        val sql = "SELECT COUNT(`key`) FROM notification_notes_table WHERE note_status = 1"
        val query = SqlQuery.acquire(0, sql)
        return CoroutineRoomExecutor.execute(
            dao.database as Database,
            CancellationSignal(),
            NotesQueryTask(dao, query, 6)
        ) as Int? ?: 0
    }
}
