/*
 * Stores one note as a row of the Room table notification_notes_table and lets it be passed in a
 * Parcel. Two notes are equal when their keys match, whatever their other fields hold, so sets and
 * maps treat every version of the same row as one entry.
 */
package com.selritro.notinx.database.allaDex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.notes.NotesItemModelCreator

/** note_status: 0 active, 1 completed, 2 closed. */
@Keep
@Entity(tableName = "notification_notes_table")
data class NotesItemModel(
    @PrimaryKey val key: Long = 0,
    val note: String = "",
    @ColumnInfo(name = "note_status") val noteStatus: Int = 0,
    @ColumnInfo(name = "status_update_time") val statusUpdateTime: Long = 0,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
    @ColumnInfo(name = "notification_id") val notificationId: Int = 0,
) : Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NotesItemModel> = NotesItemModelCreator()
    }

    /**
     * Two notes with key 5 but different text or status are equal, which keeps this in step with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as NotesItemModel
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int = key.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Writes six values in a fixed order, and the CREATOR must read them back in that same order
     * or fields get mixed up. isDeleted is written as an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(key)
        parcel.writeString(note)
        parcel.writeInt(noteStatus)
        parcel.writeLong(statusUpdateTime)
        parcel.writeInt(if(isDeleted) 1 else 0)
        parcel.writeInt(notificationId)
    }

}
