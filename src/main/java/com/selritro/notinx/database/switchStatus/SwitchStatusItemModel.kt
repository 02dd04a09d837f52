/*
 * Holds one named switch as a Room row keyed by its identifier string, with a numeric status and a
 * message, and lets it be passed in a Parcel. Equality and hashCode use only that identifier, and
 * writeToParcel writes type, status and then message, the order the creator must read.
 */
package com.selritro.notinx.database.switchStatus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class SwitchStatusItemModel(
    @PrimaryKey @ColumnInfo(name = "switchIdentifier") val type: String = "",
    val status: Long = 0,
    val message: String = "",
    ) : Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchStatusItemModel> = SwitchStatusItemModelCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as SwitchStatusItemModel
        // Rows that differ only in status or message count as equal.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int = type.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(status)
        parcel.writeString(message)
    }

}
