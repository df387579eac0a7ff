/*
 * Carries per-activity metadata from JSON: a list of images, an installation id, and two flags
 * plus a lap count. The flags and lap count sit in nullable private fields and are exposed through
 * non-null getters that fall back to false or 0. Parceling uses the same presence-flag scheme as
 * the lap types, with the images nested through ActivityImage and the booleans stored as ints. The
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityMetadata(
    @Json(name = "activityImages") val images: List<ActivityImage>?,
    @Json(name = "deviceApplicationInstallationId") val deviceApplicationInstallationId: Long?,
    @Json(name = "hasPolyline") private val mHasPolyline: Boolean?,
    @Json(name = "hasChartData") private val mHasChartData: Boolean?,
    @Json(name = "lapCount") private val mLapCount: Int?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt().let {
            if (it != 0) {
                val size = source.readInt()
                ArrayList<ActivityImage>(size).apply {
                    repeat(size) {
                        add(ActivityImage.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }
        },
        source.readInt().let { if (it != 0) source.readLong() else null },
        source.readInt().let { if (it != 0) source.readInt() != 0 else null },
        source.readInt().let { if (it != 0) source.readInt() != 0 else null },
        source.readInt().let { if (it != 0) source.readInt() else null }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        images?.let {
            writeInt(1)
            writeInt(it.size)
            for (image in it) {
                image.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        deviceApplicationInstallationId?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        mHasPolyline?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        mHasChartData?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        mLapCount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    /**
     * These getters hide nulls from callers. A missing hasPolyline reads as false, and a missing
     * lapCount reads as 0.
     */
    val hasPolyline: Boolean
        get() = mHasPolyline ?: false

    val hasChartData: Boolean
        get() = mHasChartData ?: false

    val lapCount: Int
        get() = mLapCount ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityMetadata> = object : Parcelable.Creator<ActivityMetadata> {
            override fun createFromParcel(source: Parcel): ActivityMetadata = ActivityMetadata(source)
            override fun newArray(size: Int): Array<ActivityMetadata?> = arrayOfNulls(size)
        }

        /**
         * Builds a new instance on every access, with no images, installation id 0, both flags
         * false and a null lap count, which lapCount reports as 0.
         */
        val default: ActivityMetadata
            get() = ActivityMetadata(null, 0L, false, false, null)
    }
}
