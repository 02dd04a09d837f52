/*
 * Room access to switch rows keyed by the switchIdentifier string. getStatus watches one row as a
 * Flow, the suspend getters read it once, and insertSwitchStatusItem writes or replaces it.
 */
package com.selritro.notinx.database.switchStatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SwitchStatusDao {
    /**
     * Emits null while no row has this identifier, and emits again after any write to the table.
     */
    @Query("select * from SwitchStatusItemModel where SwitchStatusItemModel.switchIdentifier  = :type")
    fun getStatus(type: String): Flow<SwitchStatusItemModel?>

    /** Reads the stored status: 0 (or no row) is off, any other value on. */
    @Query("select status from SwitchStatusItemModel where SwitchStatusItemModel.switchIdentifier  = :type")
    suspend fun getSwitchStatus(type: String): Boolean?

    @Query("select * from SwitchStatusItemModel where SwitchStatusItemModel.switchIdentifier  = :type")
    suspend fun getSwitchNumber(type: String): SwitchStatusItemModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSwitchStatusItem(switchStatusItemModel: SwitchStatusItemModel)
}
