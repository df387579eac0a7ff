/*
 * Holds one participant's daily step data for the leaderboard, built either field by field or from
 * a ParticipantStepData plus an optional kid profile. LeaderboardAdapter sets the two mutable
 * fields, canDisplaySyncTime and leaderboardPosition, after sorting. equals and hashCode cover
 * these two fields along with every constructor field, so participants that differ only in
 * position are unequal.
 */
package app.challenges.leaderboard

import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.garmin.android.apps.vivokid.network.response.leaderboard.ParticipantStepData
import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant
import com.google.common.primitives.UnsignedInteger
import app.util2.ProfileImages
import core.kid.KidProfile2 as CymeVio2
import org.joda.time.DateTime

class DailyStepsParticipant(
    override val name: String,
    override val id: Long,
    override val steps: Int?,
    override val lastSyncDate: DateTime?,
    private val privateProfile: Boolean,
    override val hasDevice: Boolean,
    override val avatarId: UnsignedInteger?,
    override val imageCacheKey: String?,
    override val imageUrl: String?,
    private val guardian: Boolean,
    var canDisplaySyncTime: Boolean = false,
    var leaderboardPosition: Int? = null
) : LeaderboardParticipant, AvatarUser {
    /**
     * privateProfile and guardian are private; these getters are their only public view.
     */
    override val isPrivate: Boolean
        get() = privateProfile

    val isGuardian: Boolean
        get() = guardian

    /**
     * Kid data wins where present: the kid's name replaces displayName, and avatarId and
     * imageCacheKey come only from the kid, so both are null without one. hasDevice is the
     * negation of hasNoDevice, and imageUrl always comes from stepData.
     */
    constructor(stepData: ParticipantStepData, kid: CymeVio2? = null, guardian: Boolean = false) :
            this(
                kid?.name ?: stepData.displayName,
                stepData.id,
                stepData.steps,
                stepData.lastSyncDate,
                stepData.privacyEnabled,
                !stepData.hasNoDevice,
                kid?.avatar?.let { UnsignedInteger.valueOf(it.avatarId.toLong()) },
                kid?.let { ProfileImages.getProfileImageKey(it) },
                stepData.imageUrl,
                guardian
            )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is DailyStepsParticipant) {
            return (name == other.name &&
                    id == other.id &&
                    steps == other.steps &&
                    lastSyncDate == other.lastSyncDate &&
                    isPrivate == other.isPrivate &&
                    hasDevice == other.hasDevice &&
                    avatarId == other.avatarId &&
                    imageCacheKey == other.imageCacheKey &&
                    imageUrl == other.imageUrl &&
                    guardian == other.guardian &&
                    canDisplaySyncTime == other.canDisplaySyncTime &&
                    leaderboardPosition == other.leaderboardPosition)
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the same twelve fields that equals checks using the 31 multiplier, with nulls
        // counted as 0 and booleans as 1 or 0. For example, if the result before the last two
        // steps is r, canDisplaySyncTime true and leaderboardPosition 3 give 31 * (31 * r + 1) +
        // 3.
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (steps?.hashCode() ?: 0)
        result = 31 * result + (lastSyncDate?.hashCode() ?: 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + (if (hasDevice) 1 else 0)
        result = 31 * result + (avatarId?.hashCode() ?: 0)
        result = 31 * result + (imageCacheKey?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (if (guardian) 1 else 0)
        result = 31 * result + (if (canDisplaySyncTime) 1 else 0)
        result = 31 * result + (leaderboardPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DailyStepsChallengeParticipant(name=$name, id=$id, steps=$steps, lastSyncDate=$lastSyncDate, " +
                "isPrivate=$isPrivate, hasDevice=$hasDevice, avatarId=$avatarId, " +
                "imageCacheKey=$imageCacheKey, imageUrl=$imageUrl, isGuardian=$guardian, " +
                "canDisplaySyncTime=$canDisplaySyncTime, leaderboardPosition=$leaderboardPosition)"
    }
}
