/*
 * Holds one minigame score. Moshi reads it from JSON under the annotated names, and it travels
 * between Android components as a Parcelable; @Keep protects it from shrinking.
 */
package com.garmin.android.apps.vivokid.game

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MinigameScore(
    @Json(name = "dateEarned")
    val dateEarned: String,
    @Json(name = "gameType")
    val gameType: String,
    @Json(name = "score")
    val score: Int
) : Parcelable {

    /**
     * The write order must match createFromParcel: two strings, then the score.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateEarned)
        parcel.writeString(gameType)
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MinigameScore> {
        override fun createFromParcel(parcel: Parcel): MinigameScore {
            // The non-null assertions throw if either string was written as null.
            return MinigameScore(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MinigameScore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinigameScore> = Creator()
    }
}
