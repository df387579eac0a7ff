/*
 * A team challenge as sent to and received from the server, also passed between Android components
 * as a Parcelable. Status, activity type and duration arrive as raw numeric ids. Getters turn them
 * into enum values on each read and give null for a missing or unrecognised id. The two dates go
 * through the Connect start and end timestamp adapters. The companion factory builds a new
 * challenge owned by the signed-in user and fails when no profile id is available.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.team

import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalEnd
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalStart
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeDurationType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.util.UserUtil
import com.squareup.moshi.Json
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.joda.time.LocalDate

/**
 * Only the name is required. Every other field may be absent, and teams falls back to an empty
 * list rather than null.
 */
@Parcelize
@Keep
data class TeamChallenge(
    @Json(name = "socialChallengeStatusId")
    val statusId: Long? = null,
    @Json(name = "socialChallengeActivityTypeId")
    val activityTypeId: Long? = null,
    @Json(name = "teamChallengeName")
    val name: String,
    @Json(name = "teamChallengeDesc")
    val description: String? = null,
    @Json(name = "ownerUserProfileId")
    val ownerProfileId: Long? = null,
    @Json(name = "uuid")
    val id: String? = null,
    @Json(name = "startDate")
    @ConnectTimestampLocalStart
    val startDate: LocalDate? = null,
    @Json(name = "endDate")
    @ConnectTimestampLocalEnd
    val endDate: LocalDate? = null,
    @Json(name = "durationTypeId")
    val durationTypeId: Long? = null,
    @Json(name = "teamRanking")
    val ranking: Long? = null,
    @Json(name = "teams")
    val teams: List<Team> = emptyList(),
    @Json(name = "socialChallengeType")
    val challengeType: Long? = null
) : Parcelable {

    /* Builds a challenge from its id, name and teams only; the name doubles as description */
    constructor(uuid: String, challengeName: String, teams: List<Team>) : this(
        statusId = null,
        activityTypeId = null,
        name = challengeName,
        description = challengeName,
        ownerProfileId = null,
        id = uuid,
        startDate = null,
        endDate = null,
        durationTypeId = null,
        ranking = null,
        teams = teams,
        challengeType = null
    )

    /**
     * Scans every ChallengeActivityType on each access for an id equal to activityTypeId. A null
     * or unknown id yields null. It is not parcelled because it is recomputed from the stored id.
     */
    @IgnoredOnParcel
    val activityType: ChallengeActivityType?
        get() = ChallengeActivityType.values().find { it.id == activityTypeId }

    /**
     * Same lookup as activityType, against durationTypeId. A null or unmatched id gives null.
     */
    @IgnoredOnParcel
    val durationType: ChallengeDurationType?
        get() = ChallengeDurationType.values().find { it.id == durationTypeId }

    /**
     * Resolves statusId to a ChallengeStatus the same way, or null when nothing matches.
     */
    @IgnoredOnParcel
    val status: ChallengeStatus?
        get() = ChallengeStatus.values().find { it.id == statusId }

    companion object {

        /**
         * Stores the enums as their ids, tags the challenge as a team challenge, and reuses the
         * name as the description. Status, uuid, ranking and duration-independent fields such as
         * statusId are left null.
         */
        fun create(
            challengeType: ChallengeActivityType,
            challengeName: String,
            startDate: LocalDate,
            endDate: LocalDate,
            durationType: ChallengeDurationType,
            teams: List<Team>
        ): TeamChallenge {
            // The safe-call chain yields null when either the profile or its profileId is missing,
            // so the elvis throws instead. For example, profileId 42 becomes ownerProfileId 42L.
            return UserUtil.userProfile?.profileId
                ?.let { ownerProfileId ->
                    TeamChallenge(
                        activityTypeId = challengeType.id,
                        name = challengeName,
                        description = challengeName,
                        durationTypeId = durationType.id,
                        teams = teams,
                        challengeType = SocialChallengeType.Team.id,
                        ownerProfileId = ownerProfileId.toLong(),
                        startDate = startDate,
                        endDate = endDate
                    )
                } ?: throw IllegalStateException("Missing user profile id.")
        }
    }
}
