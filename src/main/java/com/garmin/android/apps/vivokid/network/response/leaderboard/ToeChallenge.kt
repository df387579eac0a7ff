/*
 * Holds a toe-to-toe challenge read from JSON. Moshi maps renamed keys, such as "connectId" to
 * requestorConnectId, and the @TimestampUtc qualifier selects the adapter for beginTimestamp.
 * @Parcelize makes the class parcelable.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.TimestampUtc

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

@Keep
@Parcelize
data class ToeChallenge(@Json(name = "toeToeChallengeId") val challengeId: Long?,
                        @Json(name = "connectId") val requestorConnectId: Long?,
                        @Json(name = "duration") val duration: Long?,
                        @TimestampUtc
                        @Json(name = "beginTimestamp") val startDateTimeUtc: DateTime?,
                        @Json(name = "participants") val participants: List<ToeParticipant>?) : Parcelable {

    /**
     * Shifts the UTC start into the device's current default zone and drops the zone, so 14:00 UTC
     * on a UTC+2 device reads 16:00. A null start gives null. The value is recomputed on each read
     * and is not parceled.
     */
    val startDateTime: LocalDateTime?
        get() {
            return startDateTimeUtc?.withZone(DateTimeZone.getDefault())?.toLocalDateTime()
        }
}
