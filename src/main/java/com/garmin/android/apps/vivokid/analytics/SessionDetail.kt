/*
 * Holds one session's start time, optional length and page view count for analytics JSON and
 * Parcel transfer. The parcel layout is the start time, a presence flag with an optional length,
 * then page views, and createFromParcel reads in that exact order, so the two must change
 * together.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class SessionDetail(
    @Json(name = "StartTime") val startTime: String,
    @Json(name = "Length") val sessionLength: Int?,
    @Json(name = "PageViews") val pageViews: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(startTime)
        // 1 followed by the value when a length is set, 0 alone otherwise
        if (sessionLength != null) {
            writeInt(1)
            writeInt(sessionLength)
        } else {
            writeInt(0)
        }
        writeInt(pageViews)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SessionDetail> = object : Parcelable.Creator<SessionDetail> {
            override fun createFromParcel(parcel: Parcel): SessionDetail = with(parcel) {
                // A nonzero flag means the next int is the length; a flag of 0 means nothing more
                // is read, so page views come next.
                SessionDetail(
                    readString()!!,
                    readInt().let { if (it != 0) readInt() else null },
                    readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SessionDetail>(size)
        }
    }
}
