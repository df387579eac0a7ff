/*
 * Carries a stride measurement that Moshi parses and Android passes between components as a
 * Parcelable. writeToParcel and createFromParcel must stay in step. Each field is preceded by a 1
 * or 0 presence flag, and both sides handle the fields in the same order: distance, steps,
 * stepLength, unit.
 */
package com.garmin.android.apps.vivokid.network.response.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.CommonUtils
import com.squareup.moshi.Json

@Keep
data class StrideLength(
    @Json(name = "distance")
    val distance: Double?,
    @Json(name = "steps")
    val steps: Long?,
    @Json(name = "stepLength")
    val stepLength: Double?,
    @Json(name = "unitKey")
    val unit: StrideUnit?
) : Parcelable {
    /**
     * Returns null for zero or missing values so no division by zero happens. For example, a
     * distance of 150.0 over 200 steps gives 0.75 before being passed to CommonUtils.roundTo with
     * 2.
     */
    val calculatedStrideLength: Double?
        get() = if (distance == null || distance == 0.0 || steps == null || steps == 0L) null
        else CommonUtils.roundTo(distance!! / steps!!, 2)

    /**
     * unit is not checked, so a measurement with no unit can still count as valid.
     */
    fun isValid() = distance != null && steps != null && stepLength != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        } else {
            parcel.writeInt(0)
        }
        if (steps != null) {
            parcel.writeInt(1)
            parcel.writeLong(steps)
        } else {
            parcel.writeInt(0)
        }
        if (stepLength != null) {
            parcel.writeInt(1)
            parcel.writeDouble(stepLength)
        } else {
            parcel.writeInt(0)
        }
        if (unit != null) {
            parcel.writeInt(1)
            // Written by name so that valueOf can rebuild it on read. A name with no matching
            // constant makes valueOf throw.
            parcel.writeString(unit.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StrideLength> {
        override fun createFromParcel(parcel: Parcel): StrideLength = StrideLength(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) StrideUnit.valueOf(parcel.readString()!!) else null
        )

        /**
         * Required by the Creator contract for building typed arrays of parcels.
         */
        override fun newArray(size: Int): Array<StrideLength?> = arrayOfNulls(size)
    }
}
