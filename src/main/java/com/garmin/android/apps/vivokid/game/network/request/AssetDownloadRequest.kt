/*
 * Holds the parameters of an asset download request, with Moshi mapping each property to the JSON
 * key of the same name, and lets the request pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: two strings, the
 * resolution, then a presence flag and the optional map id.
 */
package com.garmin.android.apps.vivokid.game.network.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class AssetDownloadRequest(
    @Json(name = "skuNumber")
    val skuNumber: String,
    @Json(name = "appType")
    val appType: String,
    @Json(name = "resolution")
    val resolution: Int,
    /**
     * optional parameter
     */
    @Json(name = "mapId")
    val mapId: Int?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetDownloadRequest> =
            object : Parcelable.Creator<AssetDownloadRequest> {

                // The !! on each string throws if the parcel held null there; writeToParcel never
                // writes one, since both properties are non-null.
                override fun createFromParcel(source: android.os.Parcel): AssetDownloadRequest =
                    AssetDownloadRequest(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        // a leading 0/1 flag marks whether mapId is present
                        if (source.readInt() != 0) source.readInt() else null
                    )

                override fun newArray(size: Int): Array<AssetDownloadRequest?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(skuNumber)
        writeString(appType)
        writeInt(resolution)
        // Copies mapId into a local so the null check and the write use the same value.
        val mapIdSnapshot = mapId
        if (mapIdSnapshot != null) {
            writeInt(1)
            writeInt(mapIdSnapshot)
        } else {
            writeInt(0)
        }
    }

}
