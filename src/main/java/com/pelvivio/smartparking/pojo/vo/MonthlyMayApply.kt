/*
 * Describes a parking lot offered for monthly application, with its address, coordinates and place
 * count, and makes it Parcelable. writeToParcel and createFromParcel handle the eight fields in
 * the same fixed order.
 */
package com.pelvivio.smartparking.pojo.vo

import android.os.Parcel
import android.os.Parcelable

data class MonthlyMayApply (
    val address: String,
    val lat: Double,
    val lon: Double,
    val monthlyPlaces: Int,
    val parkCode: String,
    val parkinglotFormat: Int,
    val parkinglotId: String,
    val parkinglotName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MonthlyMayApply> {
        override fun createFromParcel(parcel: Parcel): MonthlyMayApply {
            // Every field is non-null, so no presence flags are used, and a null string in the
            // parcel makes the !! throw a NullPointerException.
            return MonthlyMayApply(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<MonthlyMayApply?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Primitives are written bare, matching the reader's direct readDouble and readInt calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeInt(monthlyPlaces)
        parcel.writeString(parkCode)
        parcel.writeInt(parkinglotFormat)
        parcel.writeString(parkinglotId)
        parcel.writeString(parkinglotName)
    }
}
