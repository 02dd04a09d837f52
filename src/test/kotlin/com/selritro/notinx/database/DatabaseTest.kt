/*
 * Runs the notes DAO and the switch values against the fresh database each test gets. It checks
 * how status codes and soft deletion decide which list or count a note appears in. Flow queries
 * are read once with first, which takes the current value.
 */
package com.selritro.notinx.database

import com.selritro.notinx.AppTest
import com.selritro.notinx.database.allaDex.NotesDataValues
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DatabaseTest : AppTest() {
    /**
     * A getter, so each access goes through getInstance and reaches this test's database.
     */
    private val dao get() = AppDatabase.getInstance().notesDao()

    @Test
    fun noteStatusesMoveBetweenListsAndCounts() = runBlocking {
        dao.insertNote(NotesItemModel(key = 1, note = "milk", notificationId = 11))
        dao.insertNote(NotesItemModel(key = 2, note = "bread", notificationId = 22))
        dao.insertNote(NotesItemModel(key = 3, note = "eggs", notificationId = 33))
        // Active notes come back newest key first.
        assertEquals(listOf(3L, 2L, 1L), dao.allActiveNotes().map { it.key })

        // Statuses as these tests use them: 0 is active, 1 is complete, 2 is incomplete. After
        // these two calls, one note is in each group, hence all the counts of 1 below.
        dao.markNoteAsComplete(1)
        dao.markNoteAsIncomplete(2)
        assertEquals(listOf(3L), dao.allActiveNotes().map { it.key })
        assertEquals(1, dao.getActiveNotesCount().first())
        assertEquals(1, dao.getCompleteNotesCount().first())
        assertEquals(1, dao.getInCompleteNotesCount().first())
        assertEquals(1, NotesDataValues.getCompletedNoteCount())
        // Complete and incomplete notes together, newest first, with the active note 3 left out.
        assertEquals(listOf(2L, 1L), dao.getCompleteIncompleteNotes().first().map { it.key })
        // Looked up by notification id, not by key.
        assertEquals("bread", dao.getNoteByNotificationId(22)?.note)
    }

    @Test
    fun softDeletedNotesLeaveTheLists() = runBlocking {
        dao.insertNote(NotesItemModel(key = 1, note = "a"))
        // Notes of all three statuses are deleted, so the emptiness checks cover every group.
        dao.insertNote(NotesItemModel(key = 2, note = "b", noteStatus = 1))
        dao.insertNote(NotesItemModel(key = 3, note = "c", noteStatus = 2))
        // Deletes are soft. The rows stay with isDeleted set, as the last assertion checks.
        dao.deleteSingleNote(1)
        dao.deleteAllPresentNotes(listOf(2L, 3L))
        assertTrue(dao.allActiveNotes().isEmpty())
        assertTrue(dao.getCompleteIncompleteNotes().first().isEmpty())
        assertEquals(0, dao.getTotalNotesCount().first())
        // Entries are nullable, hence the !!. This query still returns the deleted rows.
        assertTrue(dao.allPresentNotes().all { it!!.isDeleted })
    }

    @Test
    fun switchesReadWhatWasStored() = runBlocking {
        // With no row stored, the terms switch reads as false.
        assertFalse(SwitchStatusValues.getTermsApproveStatus())
        SwitchStatusValues.setTermsApproveStatus(1)
        // A stored 0 reads as false.
        SwitchStatusValues.setRatingGivenStatus(0)
        SwitchStatusValues.setPremiumStatus(12)
        assertTrue(SwitchStatusValues.getTermsApproveStatus())
        assertFalse(SwitchStatusValues.getRatingGivenStatus())
        // The premium value is stored as a number and read back as a Long, not just as a flag.
        assertEquals(12L, SwitchStatusValues.getIsPremiumActiveNumber())
    }
}
