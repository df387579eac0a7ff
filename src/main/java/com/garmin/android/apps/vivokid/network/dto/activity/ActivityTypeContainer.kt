/*
 * Carries an activity's type id, parent type id and type key as parsed from JSON. It resolves
 * those ids into a DetailedActivityType and a coarse ActivityType, and parcels the three fields in
 * declaration order.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityTypeContainer(
        @param:Json(name = "typeId") val mTypeId: Int,
        @param:Json(name = "parentTypeId") val mParentTypeId: Int,
        @param:Json(name = "typeKey") private val typeKey: String?
) : Parcelable {

    /**
     * Computed on every access. The lookup tries typeId first and then parentTypeId. An unknown
     * typeId with a known parent gives the parent's type, and when both are unknown the result is
     * Other.
     */
    val detailedActivityType: DetailedActivityType get() {
        var detailedActivityType: DetailedActivityType? = DetailedActivityType.valuesById[mTypeId]
        if (detailedActivityType == null) {
            detailedActivityType = DetailedActivityType.valuesById[mParentTypeId]
            if (detailedActivityType == null) {
                detailedActivityType = DetailedActivityType.Other
            }
        }
        return detailedActivityType
    }

    /**
     * Reduces the resolved detailed type to its coarse category, so it shares the same fallback
     * rules.
     */
    val type: ActivityType get() {
        return detailedActivityType.toActivityType()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is typeId, parentTypeId, typeKey; createFromParcel must read back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mTypeId)
        parcel.writeInt(mParentTypeId)
        parcel.writeString(typeKey)
    }

    class Creator : Parcelable.Creator<ActivityTypeContainer> {
        override fun createFromParcel(source: Parcel): ActivityTypeContainer {
            // Kotlin evaluates arguments left to right, so the reads fill typeId, parentTypeId and
            // typeKey in the order they were written.
            return ActivityTypeContainer(source.readInt(), source.readInt(), source.readString())
        }

        override fun newArray(size: Int): Array<ActivityTypeContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityTypeContainer> = ActivityTypeContainer.Creator()
    }
}
