/*
 * Describes one activity as decoded by Moshi, with JSON keys mapped onto property names, and lets
 * it be passed between Android components as a Parcel. The raw type container is private. Callers
 * see detailedActivityType and type, which fall back to Other when the container or its value is
 * missing. getDefault builds a placeholder for the given profile from a localized title and the
 * default metadata and metrics.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.R

import com.squareup.moshi.Json

@Keep
data class ActivitySummary(
        @Json(name = "activityId")
        val id: Long,
        @Json(name = "activityName")
        val activityName: String?,
        @Json(name = "userProfileId")
        val userProfileId: Long?,
        @Json(name = "activityTypeDTO")
        private val activityTypeObject: ActivityTypeContainer?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "metadataDTO")
        val metadata: ActivityMetadata?,
        @Json(name = "summaryDTO")
        val summaryMetrics: ActivitySummaryMetrics?) : Parcelable {

    /**
     * Other is used both when activityTypeObject is null and when it holds no detailed type.
     */
    val detailedActivityType: DetailedActivityType
        get() = activityTypeObject?.detailedActivityType ?: DetailedActivityType.Other

    val type: ActivityType
        get() = activityTypeObject?.type ?: ActivityType.Other

    /**
     * The read order must be: id, name, profile flag and value, type flag and container,
     * description, metadata flag and object, then summary flag and object. This is the exact
     * sequence writeToParcel produces.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        activityName = parcel.readString(),
        userProfileId = if (parcel.readInt() != 0) { parcel.readLong() } else null,
        activityTypeObject = if (parcel.readInt() != 0) { ActivityTypeContainer.CREATOR.createFromParcel(parcel) } else null,
        description = parcel.readString(),
        metadata = if (parcel.readInt() != 0) { ActivityMetadata.CREATOR.createFromParcel(parcel) } else null,
        summaryMetrics = if (parcel.readInt() != 0) { ActivitySummaryMetrics.CREATOR.createFromParcel(parcel) } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Strings need no flag, since Parcel's writeString accepts null and readString returns it.
        parcel.writeString(activityName)
        // The test is reversed compared with ActivityStat, but the bytes are the same: 1 followed
        // by the value, or a single 0.
        if (userProfileId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userProfileId)

        } else {
            parcel.writeInt(0)
        }

        if (activityTypeObject != null) {
            parcel.writeInt(1)
            // Each nested object writes itself right after its flag. The constructor reads it back
            // through that type's CREATOR.
            activityTypeObject.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(description)

        if (metadata != null) {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (summaryMetrics != null) {
            parcel.writeInt(1)
            summaryMetrics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This holds the Parcel read logic. The companion exposes an instance of it as CREATOR.
     */
    class Creator : Parcelable.Creator<ActivitySummary> {
        override fun createFromParcel(parcel: Parcel): ActivitySummary {
            return ActivitySummary(parcel)
        }

        override fun newArray(size: Int): Array<ActivitySummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitySummary> = Creator()

        /**
         * Returns an unsaved activity with id 0, the "untitled" string resource as its name,
         * Walking as its type, and no description.
         */
        fun getDefault(context: Context, userProfileId: Long): ActivitySummary {
            return ActivitySummary(
                    id = 0L,
                    activityName = context.getString(R.string.untitled),
                    userProfileId = userProfileId,
                    activityTypeObject = DetailedActivityType.Walking.toActivityTypeContainer(),
                    description = null,
                    metadata = ActivityMetadata.default,
                    summaryMetrics = ActivitySummaryMetrics.default)
        }
    }
}
