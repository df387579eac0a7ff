/*
 * Describes a map that can be unlocked: an id, an asset name kept as tmxId, the gems needed and
 * whether it has been revealed, all optional in the JSON. For parcelling, each nullable number or
 * flag is written as a 1/0 presence marker followed by its value, while tmxId goes straight
 * through writeString, which can carry null.
 */
package com.garmin.android.apps.vivokid.game.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MapUnlockable(
    @Json(name = "missionAchievementId")
    val id: Int?,

    @Json(name = "assetName")
    val tmxId: String?,

    @Json(name = "noOfGemsRequired")
    val numGemsRequired: Int?,

    @Json(name = "hasRevealed")
    val hasRevealed: Boolean?,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MapUnlockable> =
            object : Parcelable.Creator<MapUnlockable> {

                // each nullable value is preceded by a 0/1 presence flag
                override fun createFromParcel(source: android.os.Parcel): MapUnlockable =
                    MapUnlockable(
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() != 0 else null
                    )

                override fun newArray(size: Int): Array<MapUnlockable?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(tmxId)

        if (numGemsRequired != null) {
            dest.writeInt(1)
            dest.writeInt(numGemsRequired)
        } else {
            dest.writeInt(0)
        }

        if (hasRevealed != null) {
            dest.writeInt(1)
            // hasRevealed is stored as an int, 1 for true and 0 for false, and read back as true
            // for any non-zero value; null writes just 0, while false writes 1 then 0.
            dest.writeInt(if (hasRevealed) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
