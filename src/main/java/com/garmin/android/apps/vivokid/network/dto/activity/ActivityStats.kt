/*
 * Groups one date's activity statistics, keyed first by detailed activity type and then by metric,
 * and carries them through a Parcel. Each nullable scalar is written as a presence flag followed
 * by its value. Each map is written as its size followed by its entries. Enum keys travel as their
 * constant names and come back through valueOf. Each ActivityStat value is written in
 * ActivityStat's own Parcel layout, so both classes must stay in step.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampShort

import org.joda.time.LocalDate

import java.util.LinkedHashMap

data class ActivityStats(
        @ConnectTimestampShort val date: LocalDate?,
        val countOfActivities: Int?,
        val stats: Map<DetailedActivityType?, Map<ActivityStatMetric?, ActivityStat?>>?) : Parcelable {

    /**
     * The date goes through Java serialization. A null date written by writeSerializable comes
     * back as null, which the nullable cast accepts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as LocalDate?,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null,
            if (parcel.readInt() != 0) {
                // The layout read here is: outer size, then for each type an optional key name,
                // then the inner size and its flagged metric/stat pairs.
                val length = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written.
                val resultsMap = LinkedHashMap<DetailedActivityType?, Map<ActivityStatMetric?, ActivityStat?>>(length)
                for (index in 0 until length){
                    val mapKey = if (parcel.readInt() != 0) {
                        // valueOf throws if the stored name no longer matches any
                        // DetailedActivityType constant.
                        DetailedActivityType.valueOf(parcel.readString()!!)
                    } else null

                    // The inner map has no presence flag because its type is non-null. Only the
                    // outer map can be absent.
                    val firstMapLength = parcel.readInt()
                    val firstMap = LinkedHashMap<ActivityStatMetric?, ActivityStat?>(firstMapLength)
                    for (firstIndex in 0 until firstMapLength) {
                        val firstMapKey = if (parcel.readInt() != 0) {
                            ActivityStatMetric.valueOf(parcel.readString()!!)
                        } else null
                        val firstMapValue = if (parcel.readInt() != 0) {
                            ActivityStat.createFromParcel(parcel)
                        } else null

                        firstMap[firstMapKey] = firstMapValue
                    }

                    resultsMap[mapKey] = firstMap
                }
                resultsMap
            } else null)

    /**
     * Mirrors the constructor exactly, field by field and entry by entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        if (countOfActivities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countOfActivities)
        }

        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, {Walking: {Distance: s, Duration: null}} writes 1, 1, then 1,
            // "Walking", 2, then 1, "Distance" and s's fields, then 1, "Duration", 0. The constant
            // name is written, not the JSON name, so "Distance" appears here rather than
            // "distance".
            parcel.writeInt(stats.size)

            for (item in stats) {
                if (item.key == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(item.key!!.name)
                }

                parcel.writeInt(item.value.size)

                for (opt in item.value) {
                    if (opt.key == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(opt.key!!.name)
                    }

                    if (opt.value == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // ActivityStat needs no flags, so 0 is passed.
                        opt.value!!.writeToParcel(parcel, 0)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityStats> {
        override fun createFromParcel(parcel: Parcel): ActivityStats {
            return ActivityStats(parcel)
        }

        override fun newArray(size: Int): Array<ActivityStats?> {
            return arrayOfNulls(size)
        }
    }


}
