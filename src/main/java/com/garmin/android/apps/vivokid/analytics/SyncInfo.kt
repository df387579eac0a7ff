/*
 * Records what kind of sync ran as a pair of enums. Moshi writes them under the @Json keys and
 * values, and writeToParcel and SyncInfoCreator carry them across a Parcel as constant names in a
 * fixed order.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SyncInfo(
    @Json(name = "SyncType") val syncType: SyncType,
    @Json(name = "JrSyncType") val jrSyncType: JrSyncType
) : Parcelable {
    enum class SyncType {
        @Json(name = "user-visible") UserVisible,
        @Json(name = "silent") Silent,
        @Json(name = "pending") Pending,
        @Json(name = "unknown") Unknown,
    }

    /**
     * An indicator of a quick or full sync.
     */
    enum class JrSyncType {
        @Json(name = "quick") Quick,
        @Json(name = "full") Full
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are non-null, so no presence markers are written. The creator reads syncType and
     * then jrSyncType, and valueOf throws on a name that no constant matches.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncType.name)
        parcel.writeString(jrSyncType.name)
    }

    companion object {
        @JvmField val CREATOR = SyncInfoCreator()
    }

    class SyncInfoCreator : Parcelable.Creator<SyncInfo> {
        override fun createFromParcel(parcel: Parcel): SyncInfo {
            return SyncInfo(
                SyncType.valueOf(parcel.readString()!!),
                JrSyncType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SyncInfo?> {
            return arrayOfNulls<SyncInfo?>(size)
        }
    }
}
