package com.selritro.notinx.database.allaDex

import com.selritro.notinx.database.core.AppDatabase

object NotesDataValues {

    /**
     * Never null: returns 0 when the dao is unavailable or the count is null.
     */
    suspend fun getCompletedNoteCount(): Int {
        val notesDatabase = AppDatabase.getInstance().notesDao()
        return if (notesDatabase != null) {
            notesDatabase.getCompleteNotesCountNormal() ?: 0
        } else {
            0
        }
    }

}
