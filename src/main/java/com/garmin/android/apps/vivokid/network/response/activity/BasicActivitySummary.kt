/*
 * Describes one activity as read from JSON and as carried through an Android Parcel. The raw
 * fields keep whatever nullability the JSON had, while the public getters turn nulls into
 * defaults: false, ActivityType.Other and DetailedActivityType.Other. The start time is kept as a
 * string and parsed only when startTime is read. writeToParcel and createFromParcel must walk the
 * eight fields in the same order, and each nullable non-string field is preceded by a presence
 * int.
 */
package com.garmin.android.apps.vivokid.network.response.activity

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityTypeContainer
import com.garmin.android.apps.vivokid.network.dto.activity.DetailedActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnit

import com.squareup.moshi.Json

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

@Keep
data class BasicActivitySummary(
        @Json(name = "activityId")
        val activityId: Long,
        @Json(name = "activityName")
        val activityName: String?,
        @Json(name = "distance")
        val distanceMeters: Double?,
        @Json(name = "duration")
        val durationSeconds: Double?,
        @Json(name = "hasPolyline")
        private val mHasPolyline: Boolean?,
        @Json(name = "activityType")
        private val activityTypeContainer: ActivityTypeContainer?,
        @Json(name = "startTimeLocal")
        private val startTimeString: String?,
        @Json(name = "unitOfPoolLength")
        val poolUnit: PoolUnit?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // activityId cannot be null, so it is written with no flag.
        parcel.writeLong(activityId)
        // Strings need no flag because writeString accepts null itself.
        parcel.writeString(activityName)
        // Nullable values are written as a presence flag followed by the value
        if (distanceMeters != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distanceMeters)
        } else {
            parcel.writeInt(0)
        }
        if (durationSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(durationSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (mHasPolyline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (mHasPolyline) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (activityTypeContainer != null) {
            parcel.writeInt(1)
            // After the flag, the container writes its own fields, and reading them back goes
            // through ActivityTypeContainer.CREATOR.
            activityTypeContainer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(startTimeString)
        if (poolUnit != null) {
            parcel.writeInt(1)
            // poolUnit is read back through parcelableCreator for PoolUnit, so both sides must
            // agree on its layout.
            poolUnit.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A missing hasPolyline value counts as no polyline.
     */
    val hasPolyline: Boolean
        get() = mHasPolyline ?: false

    val type: ActivityType
        get() = activityTypeContainer?.type ?: ActivityType.Other

    val detailedActivityType: DetailedActivityType
        get() = activityTypeContainer?.detailedActivityType ?: DetailedActivityType.Other

    val startTime: LocalDateTime?
        get() {
            return when (startTimeString) {
                null -> null
                else -> {
                    // A new formatter is built on every read, and a string that does not match the
                    // pattern, such as one with a T between date and time, makes parse throw
                    // IllegalArgumentException.
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    LocalDateTime.parse(startTimeString, formatter)
                }
            }
        }

    companion object CREATOR : Parcelable.Creator<BasicActivitySummary> {
        /**
         * Arguments are evaluated left to right, so each flag read is followed at once by its
         * value read, as in writeToParcel; a flag of 0 consumes one int and yields null.
         */
        override fun createFromParcel(parcel: Parcel): BasicActivitySummary {
            return BasicActivitySummary(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) ActivityTypeContainer.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<PoolUnit>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BasicActivitySummary?> {
            return arrayOfNulls(size)
        }
    }

}
