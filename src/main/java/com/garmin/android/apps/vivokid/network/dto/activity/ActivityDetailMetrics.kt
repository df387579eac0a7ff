/*
 * Carries one row of nullable metric values from JSON and makes it Parcelable by hand.
 * writeToParcel and createFromParcel must stay in step. The layout is a presence flag for the
 * list, then its size, then for each entry a flag followed by the double when the flag is set.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActivityDetailMetrics(
    @Json(name = "metrics") val metrics: List<Double?>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDetailMetrics> =
            object :
                Parcelable.Creator<ActivityDetailMetrics> {
                override fun createFromParcel(`in`: Parcel): ActivityDetailMetrics {
                    return ActivityDetailMetrics(
                        metrics = `in`.run {
                            // A flag of 0 means the list itself was null; otherwise the next int
                            // is its size.
                            if (readInt() != 0) {
                                MutableList(readInt()) {
                                    // Example: [1.5, null] is written as 1, 2, 1, 1.5, 0 and read
                                    // back here as the same two entries.
                                    if (readInt() != 0) readDouble() else null
                                }
                            } else null
                        }
                    )
                }

                override fun newArray(size: Int): Array<ActivityDetailMetrics?> {
                    return arrayOfNulls(size)
                }
            }
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            metrics?.let { metrics ->
                writeInt(1)
                writeInt(metrics.size)
                metrics.forEach { metric ->
                    if(metric != null) {
                        writeInt(1)
                        writeDouble(metric)
                    } else {
                        writeInt(0)
                    }
                }
            } ?: this.writeInt(0)
        }
    }

}
