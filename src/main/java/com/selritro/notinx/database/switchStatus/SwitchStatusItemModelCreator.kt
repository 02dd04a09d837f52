/*
 * Rebuilds SwitchStatusItemModel objects from a Parcel.
 */
package com.selritro.notinx.database.switchStatus

import android.os.Parcel
import android.os.Parcelable

/** Reads a SwitchStatusItemModel back in its write order: String, Long, String. */
class SwitchStatusItemModelCreator : Parcelable.Creator<SwitchStatusItemModel> {
    /**
     * Arguments are read left to right, matching the write order; a null string becomes empty.
     */
    override fun createFromParcel(parcel: Parcel) =
        SwitchStatusItemModel(parcel.readString().orEmpty(), parcel.readLong(), parcel.readString().orEmpty())

    override fun newArray(size: Int) = arrayOfNulls<SwitchStatusItemModel>(size)
}
