/*
 * Collects per-session game metrics for analytics: move counts, which features the player touched,
 * load time, asset download and the world part. The same record leaves in three forms: as JSON
 * under the Moshi field names, as a Parcelable, and as a Firebase event bundle built by
 * toFirebaseEvent. updateWithGameAnalytic overwrites the mutable metrics in place from a
 * GameAnalytic, so one instance can be refreshed and then exported.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.managers.AnalyticsManager

import com.squareup.moshi.Json

@Keep
data class GameDetail(
    @Json(name = "NumberOfMovesAvailable") val availableMoves: Int,
    @Json(name = "NumberOfMovesRemaining") var remainingMoves: Int,
    @Json(name = "DidPan") var didPan: Boolean,
    @Json(name = "DidZoom") var didZoom: Boolean,
    @Json(name = "ViewedJournal") var viewedJournal: Boolean,
    @Json(name = "ViewedProfile") var viewedProfile: Boolean,
    @Json(name = "PlayedMinigame") var playedMinigame: Boolean,
    @Json(name = "InstalledStepIcon") var installedStepIcon: Boolean,
    @Json(name = "LoadTime") var loadTime: Long,
    @Json(name = "AssetsDownloaded") var downloadedAssets: Boolean,
    @Json(name = "WorldPartNumber") val worldPartNumber: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableMoves)
        parcel.writeInt(remainingMoves)
        // Each flag is stored as the int 1 or 0, and createFromParcel turns any non-zero int back
        // into true.
        parcel.writeInt(if (didPan) 1 else 0)
        parcel.writeInt(if (didZoom) 1 else 0)
        parcel.writeInt(if (viewedJournal) 1 else 0)
        parcel.writeInt(if (viewedProfile) 1 else 0)
        parcel.writeInt(if (playedMinigame) 1 else 0)
        parcel.writeInt(if (installedStepIcon) 1 else 0)
        parcel.writeLong(loadTime)
        parcel.writeInt(if (downloadedAssets) 1 else 0)
        parcel.writeString(worldPartNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameDetail> {
            // Reads fields in exactly the order writeToParcel writes them: two ints, six flags,
            // the long load time, one flag, then the string. Reordering either side shifts every
            // later value.
            override fun createFromParcel(source: Parcel): GameDetail =
                GameDetail(
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readLong(),
                    source.readInt() != 0,
                    source.readString()!!)

            override fun newArray(size: Int): Array<GameDetail?> {
                return arrayOfNulls<GameDetail?>(size)

            }
        }
    }

    fun toFirebaseEvent(eventName: String): AnalyticsManager.FirebaseEvent {
        val event = AnalyticsManager.FirebaseEvent(eventName)
        event.bundle.apply {
            // Booleans go in as the strings "true" or "false" rather than as bundle booleans,
            // while the move counts and load time keep their numeric types.
            putString("AssetsDownloaded", downloadedAssets.toString())
            putString("DidPan", didPan.toString())
            putString("DidZoom", didZoom.toString())
            putString("InstalledStepIcon", installedStepIcon.toString())
            putLong("LoadTime", loadTime)
            putInt("NumberOfMovesAvailable", availableMoves)
            putInt("NumberOfMovesRemaining", remainingMoves)
            putString("PlayedMinigame", playedMinigame.toString())
            putString("ViewedJournal", viewedJournal.toString())
            putString("ViewedProfile", viewedProfile.toString())
            putString("WorldPartNumber", worldPartNumber)
        }

        return event
    }

    fun updateWithGameAnalytic(gameAnalytic: GameAnalytic) {
        // A null remainingMoves keeps the current value: with a current value of 5, a null from
        // the analytic leaves 5, and a 3 sets 3. availableMoves, worldPartNumber and the journal,
        // profile and step-icon flags are left untouched.
        remainingMoves = gameAnalytic.remainingMoves ?: remainingMoves
        didPan = gameAnalytic.didPan
        didZoom = gameAnalytic.didZoom
        playedMinigame = gameAnalytic.didPlayMiniGame
        loadTime = gameAnalytic.loadTime
        downloadedAssets = gameAnalytic.didDownloadAssets
    }
}
