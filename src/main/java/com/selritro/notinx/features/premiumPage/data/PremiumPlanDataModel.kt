/*
 * Holds the display strings and store sku of one premium plan, and makes it Parcelable so it can
 * be passed between Android components. The Parcel constructor reads eight nullable strings in the
 * same order that writeToParcel writes them. Reordering, adding or removing a field means changing
 * both methods the same way. CREATOR hands each parcel to that constructor.
 */
package com.selritro.notinx.features.premiumPage.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PremiumPlanDataModel(
    val planBestValueTag: String? = null,
    val planDisplayDurationTag1: String? = null,
    val planDisplayDurationTag2: String? = null,
    val perMonthPriceTag: String? = null,
    val planPriceTag: String? = null,
    val discountPercentageTag: String? = null,
    val planBilledTag: String? = null,
    var sku: String? = null
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumPlanDataModel> {
            override fun createFromParcel(parcel: Parcel) = PremiumPlanDataModel(parcel)

            override fun newArray(size: Int): Array<PremiumPlanDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields by position only, so a string read out of order lands in the wrong
     * property. A null written by writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planBestValueTag)
        parcel.writeString(planDisplayDurationTag1)
        parcel.writeString(planDisplayDurationTag2)
        parcel.writeString(perMonthPriceTag)
        parcel.writeString(planPriceTag)
        parcel.writeString(discountPercentageTag)
        parcel.writeString(planBilledTag)
        parcel.writeString(sku)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }
}
