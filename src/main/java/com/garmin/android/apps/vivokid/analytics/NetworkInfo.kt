/*
 * Captures the device's active network state, type and subtype as nullable strings for analytics
 * JSON under capitalized keys, and carries them through a Parcel. fromActiveNetwork builds one
 * from ConnectivityManager, and writeToParcel and CREATOR must write and read the three strings in
 * the same order.
 */
package com.garmin.android.apps.vivokid.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class NetworkInfo (
    @Json(name = "State") val state: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "SubType") val subType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(state)
        writeString(type)
        writeString(subType)
    }

    override fun describeContents()= 0

    companion object {

        fun fromActiveNetwork(context: Context) : NetworkInfo {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network this is null, so all three fields become null instead of
            // failing.
            val activeNetwork = connectivityManager.activeNetworkInfo
            return NetworkInfo(activeNetwork?.state?.toString(),
                activeNetwork?.typeName,
                activeNetwork?.subtypeName
            )
        }

        @JvmField val CREATOR: Parcelable.Creator<NetworkInfo> = object : Parcelable.Creator<NetworkInfo> {
            // Reads the strings back in the order writeToParcel wrote them: state, type, subtype.
            override fun createFromParcel(parcel: Parcel): NetworkInfo = with(parcel) {
                NetworkInfo(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<NetworkInfo>(size)
        }
    }
}
