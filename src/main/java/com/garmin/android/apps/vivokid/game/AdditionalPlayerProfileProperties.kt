/*
 * Carries minigame high scores and the first unfinished page index, read from JSON by Moshi and
 * sendable through a Parcel. writeToParcel writes the score count, then each score, then the
 * index, and Creator reads them back in that order.
 */
package com.garmin.android.apps.vivokid.game

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AdditionalPlayerProfileProperties(
        @param:Json(name = "highScores") val highScores: Array<MinigameScore>,
        @param:Json(name = "firstUnfinishedPageIndex") val firstUnfinishedPageIndex: Int)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many MinigameScore entries to
        // read; an empty array writes only 0.
        val highScoresSize = highScores.size
        dest.writeInt(highScoresSize)
        for (i in 0 until highScoresSize) {
            highScores[i].writeToParcel(dest, 0)
        }
        dest.writeInt(firstUnfinishedPageIndex)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator() : Parcelable.Creator<AdditionalPlayerProfileProperties> {
        override fun createFromParcel(parcel: Parcel): AdditionalPlayerProfileProperties {
            val highScoresSize = parcel.readInt()
            // Each score reads its own fields from the parcel in turn, so these reads must stay
            // before the index is read.
            val highScores = Array(highScoresSize) { MinigameScore.CREATOR.createFromParcel(parcel) }
            val firstUnfinishedPageIndex = parcel.readInt()
            return AdditionalPlayerProfileProperties(highScores, firstUnfinishedPageIndex)
        }

        override fun newArray(size: Int) = arrayOfNulls<AdditionalPlayerProfileProperties>(size)
    }
}
