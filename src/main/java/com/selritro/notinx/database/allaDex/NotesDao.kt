/*
 * Room queries over notification_notes_table, where note_status 0 marks active notes, 1 complete
 * and 2 incomplete, and is_deleted = 1 hides a note while keeping its row. Methods that return
 * Flow re-run whenever the table changes; suspend methods read or write once from a coroutine.
 * Notes change status through the mark methods, by key or by note text, and most listing and
 * counting queries skip soft-deleted rows.
 */
package com.selritro.notinx.database.allaDex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NotesDao {

    /**
     * The Flow re-emits the count whenever notification_notes_table changes. getCompleteNotesCountNormal
     * reads the count once, with deleted notes counted too.
     */
    @Query("SELECT COUNT(`key`) FROM notification_notes_table WHERE is_deleted = 0 AND note_status = 1")
    fun getCompleteNotesCount(): Flow<Int?>

    /**
     * Counts the notes still shown as notifications (note_status 0).
     */
    @Query("SELECT COUNT(`key`) FROM notification_notes_table WHERE is_deleted = 0 AND note_status = 0")
    fun getActiveNotesCount(): Flow<Int?>

    @Query("SELECT COUNT(`key`) FROM notification_notes_table WHERE is_deleted = 0 AND note_status = 2")
    fun getInCompleteNotesCount(): Flow<Int?>

    /**
     * Complete and incomplete notes come back in one list, newest key first, and active notes are
     * left out.
     */
    @Query("SELECT * FROM notification_notes_table WHERE is_deleted = 0 AND note_status IN (1, 2) ORDER BY `key` DESC")
    fun getCompleteIncompleteNotes(): Flow<List<NotesItemModel>>

    /**
     * When only statuses 0, 1 and 2 are stored, this equals the active, complete and incomplete
     * counts added together.
     */
    @Query("SELECT COUNT(`key`) FROM notification_notes_table WHERE is_deleted = 0")
    fun getTotalNotesCount(): Flow<Int?>

    /**
     * LIKE treats % and _ in the passed text as wildcards, and deleted notes are searched too.
     */
    @Query("SELECT * FROM notification_notes_table WHERE note LIKE :note")
    suspend fun findNoteByText(note: String?): NotesItemModel

    /**
     * The is_deleted flag is not checked, so a soft-deleted note is still found by its key.
     */
    @Query("SELECT * FROM notification_notes_table WHERE `key` = :key")
    suspend fun findNoteByKey(key: Long): NotesItemModel?

    @Query("SELECT * FROM notification_notes_table WHERE notification_id = :notificationId")
    suspend fun getNoteByNotificationId(notificationId: Int): NotesItemModel?

    @Query("SELECT * FROM notification_notes_table WHERE is_deleted = 0 AND note_status = 1 ORDER BY `key` DESC")
    suspend fun allCompleteNotes(): List<NotesItemModel?>

    @Query("SELECT * FROM notification_notes_table WHERE is_deleted = 0 AND note_status = 2 ORDER BY `key` DESC")
    suspend fun allInCompleteNotes(): List<NotesItemModel?>

    @Query("SELECT * FROM notification_notes_table  WHERE is_deleted = 0 AND note_status = 0 ORDER BY `key` DESC")
    suspend fun allActiveNotes(): List<NotesItemModel>

    /**
     * REPLACE overwrites a conflicting row instead of failing, so the same call can insert a note
     * or update one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(notesItemModel: NotesItemModel)

    /**
     * The row stays and drops out of every query that filters on is_deleted = 0.
     */
    @Query("UPDATE notification_notes_table SET is_deleted = 1 WHERE `key` = :key")
    suspend fun deleteSingleNote(key: Long)

    @Query("UPDATE notification_notes_table SET note_status = 1 WHERE `key` = :key")
    suspend fun markNoteAsComplete(key: Long)

    @Query("UPDATE notification_notes_table SET note_status = 2 WHERE `key` = :key")
    suspend fun markNoteAsIncomplete(key: Long)

    /**
     * Rows are matched on the exact note text, not on key, so every row with a listed text becomes
     * incomplete, deleted or not.
     */
    @Query("UPDATE notification_notes_table SET note_status = 2 WHERE note IN (:noteList)")
    suspend fun markListNoteAsIncompleteByText(noteList: List<String?>)

    /**
     * Unlike the soft deletes, this removes every row.
     */
    @Query("DELETE FROM notification_notes_table")
    suspend fun deleteAll()

    /**
     * Soft-deleted rows and every status are included.
     */
    @Query("SELECT * FROM notification_notes_table")
    suspend fun allPresentNotes(): List<NotesItemModel?>

    /**
     * Soft delete: the rows stay, marked is_deleted = 1.
     */
    @Query("UPDATE notification_notes_table SET is_deleted = 1 WHERE `key` IN (:keyList)")
    suspend fun deleteAllPresentNotes(keyList: List<Long?>)

    @Query("SELECT COUNT(`key`) FROM notification_notes_table WHERE note_status = 1")
    suspend fun getCompleteNotesCountNormal(): Int?
}
