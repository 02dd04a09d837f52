/*
 * Reads the count of notes with note_status 1 once, deleted ones included, and gives 0 when the
 * DAO or the count is null.
 */
package com.selritro.notinx.database.allaDex

import com.selritro.notinx.database.core.AppDatabase

object NotesDataValues {

    suspend fun getCompletedNoteCount(): Int {
        val notesDao = AppDatabase.getInstance().notesDao()
        return if (notesDao != null) {
            notesDao.getCompleteNotesCountNormal() ?: 0
        } else {
            0
        }
    }

}
