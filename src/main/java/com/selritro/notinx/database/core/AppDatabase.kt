/*
 * Room database over the notes and switch-status tables, served as one lazily built instance
 * through getInstance; Room generates the DAO accessors.
 */
package com.selritro.notinx.database.core

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selritro.notinx.database.allaDex.NotesDao
import com.selritro.notinx.database.allaDex.NotesItemModel
import com.selritro.notinx.database.switchStatus.SwitchStatusDao
import com.selritro.notinx.database.switchStatus.SwitchStatusItemModel
import splitties.init.appCtx

/* Basic Database Operations handler */
@Database(entities = [NotesItemModel::class, SwitchStatusItemModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun notesDao(): NotesDao
    abstract fun switchStatusDao(): SwitchStatusDao

    companion object {
        /**
         * Moves the schema from version 1 to 2 by adding a nullable extraString text column to the
         * note table.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE note ADD COLUMN extraString TEXT")
            }
        }

        // For Thread Safe and  singleton connection to DataBase.
        @JvmField var instance: AppDatabase? = null
        val LOCK = Any()

        /**
         * The first check skips the lock once the database exists. The second check inside the
         * lock stops two threads that both saw null from building two databases.
         */
        fun getInstance(): AppDatabase = instance ?: synchronized(LOCK) {
            instance ?: Room.databaseBuilder(appCtx, AppDatabase::class.java, "notinx_database").build()
                .also { instance = it }
        }
    }
}
