/*
 * Holds an activity's id, polyline, metric descriptors and metric rows from JSON and parcels them
 * by hand. Fields are written and read in one fixed order, and each is preceded by an int flag
 * that is 1 when the field is present and 0 when it is null. Lists add their size after the flag
 * and then a flag per entry. Present polylines, descriptors and metric rows are handed to their
 * own writeToParcel and CREATOR, so reordering here or in those types breaks reading.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActivityDetails(
        @Json(name = "activityId") val id: Long?,
        @Json(name = "geoPolylineDTO") val polyline: GeoPolyline?,
        @Json(name = "metricDescriptors") val metricDescriptor: List<MetricDescriptor?>?,
        @Json(name = "activityDetailMetrics") val metrics: List<ActivityDetailMetrics?>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDetails> =
                object : Parcelable.Creator<ActivityDetails> {
                    override fun createFromParcel(`in`: Parcel): ActivityDetails {
                        return ActivityDetails(
                            id = `in`.run {
                                // The flag is read before the long, mirroring writeToParcel.
                                if (readInt() != 0) {
                                    readLong()
                                } else null
                            },
                            polyline = `in`.run {
                                if (readInt() != 0) {
                                    // Reads the nested object from the same parcel, continuing at
                                    // its current position.
                                    GeoPolyline.CREATOR.createFromParcel(this)
                                } else null
                            },
                            metricDescriptor = `in`.run {
                                if (readInt() != 0) {
                                    // MutableList runs the lambda once per index in order, so each
                                    // element consumes its flag and body before the next element
                                    // is read.
                                    MutableList(readInt()) {
                                        if (readInt() != 0) MetricDescriptor.CREATOR.createFromParcel(this) else null
                                    }
                                } else null
                            },
                            metrics = `in`.run {
                                if (readInt() != 0) {
                                    MutableList(readInt()) {
                                        if (readInt() != 0) ActivityDetailMetrics.CREATOR.createFromParcel(this) else null
                                    }
                                } else null
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<ActivityDetails?> {
                        return arrayOfNulls(size)
                    }
                }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // These four blocks must match the order in which CREATOR reads the constructor
            // arguments: id, polyline, descriptors, metrics.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: this.writeInt(0)

            polyline?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: this.writeInt(0)

            metricDescriptor?.let { descriptors ->
                writeInt(1)
                writeInt(descriptors.size)
                descriptors.forEach { descriptor ->
                    descriptor?.let {
                        writeInt(1)
                        // Example: descriptors [d, null] are written as 1, 2, 1, then d's own
                        // fields, then 0.
                        it.writeToParcel(this, 0)
                    } ?:this.writeInt(0)

                }
            } ?: this.writeInt(0)

            metrics?.let { metrics ->
                writeInt(1)
                writeInt(metrics.size)
                metrics.forEach { activityDetailMetric ->
                    activityDetailMetric?.let {
                        writeInt(1)
                        it.writeToParcel(this, 0)
                    } ?:this.writeInt(0)

                }
            } ?: this.writeInt(0)
        }
    }

}
