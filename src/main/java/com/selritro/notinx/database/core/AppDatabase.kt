package com.selritro.notinx.database.core

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import labels.PremiumSource
import notes.NoteDao

/* Basic Database Operations handler */
abstract class AppDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun labelDao(): PremiumSource

    companion object {
        /**
         * Adds a nullable extraString column; existing rows get NULL, so no data has to be copied.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE note ADD COLUMN extraString TEXT")
            }
        }

        // For Thread Safe and  singleton connection to DataBase.
        var instance: AppDatabase? = null
        val LOCK = Any()
    }
}
