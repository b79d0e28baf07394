/*
 * Carries one monthly parking application record whose fields may all be null, and makes it
 * Parcelable so it can travel inside an Android Parcel. writeToParcel flattens the fields one
 * after another, and CREATOR.createFromParcel reads them back in the identical order, so the two
 * sequences must always be changed together. Strings go through writeString and readString
 * directly, while each nullable Int or Double is written behind a presence flag.
 */
package com.pelvivio.smartparking.pojo.vo

import android.os.Parcel
import android.os.Parcelable

data class Monthly(
    val applyDate: String?,
    val applyId: String?,
    val applyStatus: Int?,
    val carLicense: String?,
    val occupyNum: Int?,
    val ownerName: String?,
    val parkCode: String?,
    val parkinglotId: String?,
    val parkinglotName: String?,
    val phone: String?,
    val priceId: String?,
    val priceMonthly: Double?,
    val priceYear: Double?,
    val ruleId: String?,
    val ruleName: String?,
    val startDate: String?,
    val endDate: String?,
    val monthlyId: String?
) : Parcelable {
    /**
     * The companion must be named CREATOR for the Android Parcelable mechanism to locate it.
     */
    companion object CREATOR : Parcelable.Creator<Monthly> {
        /**
         * Reads are positional: each call consumes the next value, so any mismatch with the order
         * in writeToParcel shifts and corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Monthly {
            // Nullable numbers are preceded by a 0/1 flag telling whether a value follows
            return Monthly(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Monthly?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyDate)
        parcel.writeString(applyId)
        // For example, applyStatus = 3 writes 1 then 3, while null writes only 0 and no value,
        // which the reader mirrors by skipping its second readInt.
        if (applyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(applyStatus)
        }
        parcel.writeString(carLicense)
        if (occupyNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupyNum)
        }
        parcel.writeString(ownerName)
        parcel.writeString(parkCode)
        parcel.writeString(parkinglotId)
        parcel.writeString(parkinglotName)
        parcel.writeString(phone)
        parcel.writeString(priceId)
        // The prices use the same flag but store the value with writeDouble, so the reader must
        // pair that flag with readDouble.
        if (priceMonthly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceMonthly)
        }
        if (priceYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceYear)
        }
        parcel.writeString(ruleId)
        parcel.writeString(ruleName)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(monthlyId)
    }
}
