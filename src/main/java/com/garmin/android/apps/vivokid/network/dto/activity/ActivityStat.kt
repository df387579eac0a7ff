/*
 * Holds the count, min, max, avg and sum of a single statistic and lets Android pass it around as
 * a Parcel. The write method and the Parcel constructor must use the same field order, because a
 * Parcel has no field names and only keeps its position.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

data class ActivityStat(
        val count: Int?,
        val min: Double?,
        val max: Double?,
        val avg: Double?,
        val sum: Double?) : Parcelable {

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                // Only count is read as an Int; the other four are read as Doubles, matching their
                // write calls.
                parcel.readInt()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else null)

    /**
     * The order is count, min, max, avg, sum, which is the order the constructor reads. For
     * example, count = 3 with min = null writes 1, 3, then 0. Reordering here without changing the
     * constructor would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }

        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }

        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(max)
        }

        if (avg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(avg)
        }

        if (sum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sum)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it. ActivityStats also calls
     * createFromParcel on it to read nested values.
     */
    companion object CREATOR : Parcelable.Creator<ActivityStat> {
        override fun createFromParcel(parcel: Parcel): ActivityStat {
            return ActivityStat(parcel)
        }

        override fun newArray(size: Int): Array<ActivityStat?> {
            return arrayOfNulls(size)
        }
    }

}
