/*
 * Holds one error report for analytics, serialized to JSON through Moshi under the capitalized
 * field names and passed between Android components as a Parcelable. The four strings are written
 * and read back in one fixed order.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ErrorInfo(
    @Json(name = "ErrorTag") var errorGroupName: String,
    @Json(name = "Type") var errorType: String?,
    @Json(name = "Message") var errorMessage: String?,
    @Json(name = "StackTrace") var errorStackTrace: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorGroupName)
        parcel.writeString(errorType)
        parcel.writeString(errorMessage)
        parcel.writeString(errorStackTrace)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(source: Parcel): ErrorInfo {
            // Reads in the same order that writeToParcel writes. A null group name in the parcel
            // makes the !! throw.
            return ErrorInfo(source.readString()!!, source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
