/*
 * Rebuilds NotesItemModel objects from a Parcel.
 */
package app.notes

import android.os.Parcel
import android.os.Parcelable
import com.selritro.notinx.database.allaDex.NotesItemModel

/** Reads a NotesItemModel back in the order NotesItemModel.writeToParcel writes it. */
class NotesItemModelCreator : Parcelable.Creator<NotesItemModel> {
    /**
     * Reads must stay in write order; a null note becomes empty, and any non-zero int makes
     * isDeleted true.
     */
    override fun createFromParcel(parcel: Parcel) = NotesItemModel(
        key = parcel.readLong(),
        note = parcel.readString().orEmpty(),
        noteStatus = parcel.readInt(),
        statusUpdateTime = parcel.readLong(),
        isDeleted = parcel.readInt() != 0,
        notificationId = parcel.readInt(),
    )

    /**
     * Returns an array of nulls of the requested size.
     */
    override fun newArray(size: Int) = arrayOfNulls<NotesItemModel>(size)
}
