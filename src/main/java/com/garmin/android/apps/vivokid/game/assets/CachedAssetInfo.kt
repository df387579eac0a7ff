/*
 * Holds the MD5 and download state cached for an asset. It is read from JSON through Moshi and can
 * be passed in a Parcel. The state is kept as its numeric id and turned back into an enum on
 * request.
 */
package com.garmin.android.apps.vivokid.game.assets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class CachedAssetInfo(
    @Json(name="md5")
    val md5: String,
    @Json(name="downloadState")
    private val downloadStateInt: Int?) : Parcelable {

    /**
     * Returns null when the id is null or matches no AssetDownloadState.
     */
    fun getDownloadState(): AssetDownloadState? {
        for (state in AssetDownloadState.values()) {
            if (downloadStateInt == state.id) {
                return state
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md5)
        // A 1/0 flag comes before the optional id so createFromParcel knows whether a second int
        // follows; both methods must keep this order.
        parcel.writeInt(if (downloadStateInt != null) 1 else 0)
        if (downloadStateInt != null) {
            parcel.writeInt(downloadStateInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<CachedAssetInfo> {
        override fun createFromParcel(parcel: Parcel): CachedAssetInfo {
            return CachedAssetInfo(
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CachedAssetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
