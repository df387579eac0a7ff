/*
 * Tells the mission service that a kid has acknowledged the unlockable earned for a mission
 * achievement, sending this object with a UTC timestamp taken at construction and formatted
 * without a zone suffix. Any response code counts as a valid acknowledgement.
 */
package com.garmin.android.apps.vivokid.game

import androidx.annotation.Keep

import core.kid.KidProfile2 as CymeVio

import com.google.common.util.concurrent.ListenableFuture
import com.squareup.moshi.Json

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * An acknowledgement of the unlockable earned for a mission achievement.
 */
@Keep
data class UnlockableAckable @JvmOverloads constructor(
    @Json(name = "missionAchievementId")
    val missionAchievementId: Int,
    @Json(name = "currentTimestamp")
    val currentTimestamp: String = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(
        DateTime(
            DateTimeZone.UTC
        )
    )
) : Ackable() {
    override fun getIdentifier(): String {
        return missionAchievementId.toString()
    }

    /**
     * Passes the kid's profile id, as text, along with this object as the posted data.
     */
    override fun ack(kid: CymeVio): ListenableFuture<Void> {
        return getService("mission-api/player/{kidConnectId}/mapunlockable/ack")
            .postUnlockableAck(kid.profile.id.toString(), this)
    }

    override fun isValidAck(code: Int): Boolean {
        // Allow any response code.
        return true
    }
}
