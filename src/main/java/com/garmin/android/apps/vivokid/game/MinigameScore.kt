package com.garmin.android.apps.vivokid.game

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import g.j.a.o

/**
 * The explicit names keep the serialized keys fixed even if the properties are renamed.
 */
@Keep
data class MinigameScore(
    @o(name = "dateEarned")
    val dateEarned: String,
    @o(name = "gameType")
    val gameType: String,
    @o(name = "score")
    val score: Int
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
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
