/*
 * Holds a Connect account with its OAuth token and secret, parsed from JSON and passed between
 * Android components through a Parcel or Java serialization. writeToParcel and the nested Creator
 * must use the same field order.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
data class ConnectAccount(
        @Json(name = "connectId")
        val id: Long,

        @Json(name = "displayName")
        val displayName: String?,

        @Json(name = "userName")
        val userName: String?,

        @Json(name = "oauthToken")
        val oauthToken: String,

        @Json(name = "oauthSecret")
        val oauthSecret: String

) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, displayName, userName, oauthToken and oauthSecret in that order, and
     * createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayName)
        parcel.writeString(userName)
        parcel.writeString(oauthToken)
        parcel.writeString(oauthSecret)
    }

    class Creator : Parcelable.Creator<ConnectAccount> {
        /**
         * The !! on the last two reads throws NullPointerException if either string comes back
         * null.
         */
        override fun createFromParcel(`in`: Parcel) = ConnectAccount(
                                                     `in`.readLong(),
                                                     `in`.readString(),
                                                     `in`.readString(),
                                                     `in`.readString()!!,
                                                     `in`.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ConnectAccount?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectAccount> = Creator()
    }
}
