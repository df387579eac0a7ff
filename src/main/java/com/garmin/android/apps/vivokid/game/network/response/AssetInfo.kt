/*
 * Carries the MD5 checksum that a manifest lists for one asset, read from the JSON key md5 and
 * parcelled as a single string.
 */
package com.garmin.android.apps.vivokid.game.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class AssetInfo(
    @Json(name = "md5")
    val md5: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetInfo> = object : Parcelable.Creator<AssetInfo> {

            // Reads back the one string that writeToParcel wrote; a null there throws from the !!.
            override fun createFromParcel(source: Parcel): AssetInfo =
                AssetInfo(source.readString()!!)

            override fun newArray(size: Int): Array<AssetInfo?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(md5)
    }
}
