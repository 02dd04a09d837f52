package com.selritro.notinx.database.allaDex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NotesDao {

    /**
     * The Flow re-emits the count whenever NotesItemModel changes. getCompleteNotesCountNormal
     * reads the same count once.
     */
    @Query("Select count(*) from NotesItemModel where isCompleted = 1")
    fun getCompleteNotesCount(): Flow<Int?>

    /**
     * Counts every note not stuck to the device, completed or not.
     */
    @Query("Select count(*) from NotesItemModel where isStuckToDevice == 0")
    fun getActiveNotesCount(): Flow<Int?>

    @Query("Select count(*) from NotesItemModel where isCompleted == 0 AND isStuckToDevice == 1")
    fun getInCompleteNotesCount(): Flow<Int?>

    @Query("SELECT * FROM NotesItemModel WHERE isCompleted AND isStuckToDevice = 1 ORDER BY noteId DESC")
    fun getCompleteIncompleteNotes(): Flow<List<NotesItemModel?>>

    @Query("Select count(*) from NotesItemModel")
    fun getTotalNotesCount(): Flow<Int?>

    /**
     * LIKE treats % and _ in the note text as wildcards.
     */
    @Query("Select * from notesItemModel where note like :note")
    suspend fun findNoteByText(note: String?): NotesItemModel

    @Query("Select * from notesItemModel where noteId  like :key")
    suspend fun findNoteByKey(key: String): NotesItemModel

    @Query("SELECT * FROM NotesItemModel WHERE isCompleted = 1 AND isStuckToDevice == 0 ORDER BY noteId DESC")
    suspend fun allCompleteNotes(): List<NotesItemModel?>

    @Query("SELECT * FROM NotesItemModel WHERE isCompleted = 0 AND isStuckToDevice == 0 ORDER BY noteId DESC")
    suspend fun allInCompleteNotes(): List<NotesItemModel?>

    @Query("SELECT * FROM NotesItemModel WHERE isStuckToDevice == 0 ORDER BY noteId DESC")
    suspend fun allActiveNotes(): List<NotesItemModel?>

    @Query("SELECT * FROM NotesItemModel WHERE isNotes == 0 ORDER BY noteId DESC")
    suspend fun allNotifications(): List<NotesItemModel?>

    /**
     * A note whose primary key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(notesItemModel: NotesItemModel)

    @Query("DELETE FROM NotesItemModel WHERE noteId = :key")
    suspend fun deleteSingleNote(key: Long)

    @Query("UPDATE NotesItemModel SET isCompleted = 1 WHERE noteId  = :key")
    suspend fun markNoteAsComplete(key: Long)

    @Query("UPDATE NotesItemModel SET isCompleted = 0 WHERE noteId  = :key")
    suspend fun markNoteAsIncomplete(key: Long)

    /**
     * Matches exact note text, not a LIKE pattern.
     */
    @Query("UPDATE NotesItemModel SET isCompleted = 0 WHERE note in (:noteList)")
    suspend fun markListNoteAsIncompleteByText(noteList: List<String?>)

    @Query("DELETE FROM NotesItemModel")
    suspend fun deleteAll()

    @Query("SELECT * FROM NotesItemModel")
    suspend fun allPresentNotes(): List<NotesItemModel?>

    /**
     * Rows with an empty note are deleted even when keyList is empty.
     */
    @Query("DELETE FROM NotesItemModel WHERE (NotesItemModel.note = '') or (NotesItemModel.noteId in(:keyList))")
    suspend fun deleteAllPresentNotes(keyList: List<Long?>)

    @Query("Select count(*) from NotesItemModel where isCompleted = 1")
    suspend fun getCompleteNotesCountNormal(): Int?
}
