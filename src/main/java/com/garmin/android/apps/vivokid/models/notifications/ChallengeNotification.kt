/*
 * Turns a challenge push payload into a parcelable notification. The constructor picks a localized
 * message for the category and keeps the challenge uuid, the notification ID and the raw category.
 * On tap, getPendingIntent builds a back stack of hub, then challenges home, then a details screen
 * chosen by category when a uuid is present, so Back walks through each of those screens.
 * writeToParcel and the private parcel constructor move message, ID, uuid and category across
 * processes in one fixed order, and CREATOR hands that constructor to the Android Parcelable
 * machinery.
 */
package com.garmin.android.apps.vivokid.models.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.extensions.KParcelable
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.PendingChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.team.PendingTeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity

class ChallengeNotification : VivokidNotification, KParcelable {
    /**
     * Null for any category the constructor's table does not list, and empty for the three family
     * categories, so those two cases can be told apart.
     */
    val mMessage: String?
    private val mChallengeId: String?
    private val mNotificationID: Int
    /**
     * Kept raw so getPendingIntent can choose the details screen by comparing it with the KEY_
     * constants by string value.
     */
    private val mCategory: String?

    constructor(data: Map<String, String?>, context: Context, notificationID: Int, category: String) {
        // The uuid may be absent. In that case getPendingIntent stops at the challenges home
        // screen and skips any details screen.
        mChallengeId = data["uuid"]
        mNotificationID = notificationID
        mCategory = category

        // Each category selects one format resource, filled from the payload by NAME_KEY and
        // CHALLENGE_NAME_KEY. A missing key passes null to the formatter. Example:
        // KEY_TEAM_CHALLENGE_ACCEPTED with from-user-name X and challenge-name Y fills the
        // accepted format with X, then Y.
        mMessage = when (category) {
            KEY_COMMENTED_ON_TEAM_CHALLENGE -> context.getString(R.string.pn_vvfjr_commented_on_team_challenge_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_EVALUATING_SOON -> context.getString(R.string.pn_vvfjr_team_challenge_evaluating_soon_format, data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_ENDING_SOON -> context.getString(R.string.pn_vvfjr_team_challenge_ending_soon_format, data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_DECLINED -> context.getString(R.string.pn_vvfjr_team_challenge_declined_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            // Both ending categories, team and standard, format without any payload value.
            KEY_TEAM_CHALLENGE_ENDING -> context.getString(R.string.pn_vvfjr_team_challenge_ending_format)
            KEY_TEAM_CHALLENGE_START_TOMORROW -> context.getString(R.string.pn_vvfjr_team_challenge_start_tomorrow_format, data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_ENDS_IN_A_TIE -> context.getString(R.string.pn_vvfjr_team_challenge_ends_in_a_tie_format, data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_ACCEPTED -> context.getString(R.string.pn_vvfjr_team_challenge_accepted_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_FIRST_PLACE -> context.getString(R.string.pn_vvfjr_team_challenge_first_place_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_START -> context.getString(R.string.pn_vvfjr_team_challenge_start_format, data[CHALLENGE_NAME_KEY])
            KEY_TEAM_CHALLENGE_INVITE_WILL_EXPIRE -> context.getString(R.string.pn_vvfjr_team_challenge_invite_will_expire_format, data[CHALLENGE_NAME_KEY])
            // Both invited categories use only the sender's name, not the challenge name.
            KEY_TEAM_CHALLENGE_INVITED -> context.getString(R.string.pn_vvfjr_team_challenge_invited_format, data[NAME_KEY])
            KEY_COMMENTED_ON_CHALLENGE -> context.getString(R.string.pn_vvfjr_commented_on_challenge_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_EVALUATING_SOON -> context.getString(R.string.pn_vvfjr_challenge_evaluating_soon_format, data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_ENDING -> context.getString(R.string.pn_vvfjr_challenge_ending_format)
            KEY_CHALLENGE_ENDING_SOON -> context.getString(R.string.pn_vvfjr_challenge_ending_soon_format, data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_START_TOMORROW -> context.getString(R.string.pn_vvfjr_challenge_start_tomorrow_format, data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_DECLINED -> context.getString(R.string.pn_vvfjr_adhoc_challenge_declined_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_NOT_FIRST_PLACE -> context.getString(R.string.pn_vvfjr_challenge_not_first_place_format, data[CHALLENGE_NAME_KEY])
            KEY_ADHOC_CHALLENGE_ACCEPTED -> context.getString(R.string.pn_vvfjr_adhoc_challenge_accepted_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_ADHOC_CHALLENGE_FIRST_PLACE -> context.getString(R.string.pn_vvfjr_adhoc_challenge_first_place_format, data[NAME_KEY], data[CHALLENGE_NAME_KEY])
            KEY_CHALLENGE_START -> context.getString(R.string.pn_vvfjr_challenge_start_format, data[CHALLENGE_NAME_KEY])
            KEY_ADHOC_CHALLENGE_INVITED -> context.getString(R.string.pn_vvfjr_adhoc_challenge_invited_format, data[NAME_KEY])
            KEY_CHALLENGE_INVITE_WILL_EXPIRE -> context.getString(R.string.pn_vvfjr_challenge_invite_will_expire_format, data[CHALLENGE_NAME_KEY])
            // The family categories give an empty string rather than null, so they are not treated
            // like unknown categories.
            KEY_FAMILY_CHALLENGE_ACCEPTED -> ""
            KEY_FAMILY_CHALLENGE_FIRST_PLACE -> ""
            KEY_FAMILY_CHALLENGE_INVITED -> ""
            else -> null
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: message, ID, uuid, category. Changing one
     * side without the other puts values in the wrong fields. readValue pairs with writeValue,
     * which tags each value so that a null survives the round trip.
     */
    private constructor(parcel: Parcel) {
        mMessage = parcel.readValue(String::class.java.classLoader) as? String
        mNotificationID = parcel.readInt()
        mChallengeId = parcel.readValue(String::class.java.classLoader) as? String
        mCategory = parcel.readValue(String::class.java.classLoader) as? String
    }

    override fun getMessage(): String? {
        return mMessage
    }

    /**
     * Challenge notifications offer no separate action button.
     */
    override fun getActionPendingIntent(context: Context): PendingIntent? {
        return null
    }

    override fun getPendingIntent(context: Context): PendingIntent {
        val homeIntent = KidHubActivity.createIntent(context)
        val challengeIntent = ChallengesHomeActivity.createIntent(context)
        val taskStackBuilder = TaskStackBuilder.create(context)
        // Hub and challenges home are pushed first on every path, so Back from any details screen
        // returns through them.
        taskStackBuilder.addNextIntent(homeIntent).addNextIntent(challengeIntent)

        mChallengeId?.let {
            // A category outside these lists throws IllegalStateException, but only when a uuid is
            // present. Without one the method returns before this check.
            val nextIntent: Intent = when (mCategory) {
                // Team categories open team details, and only the team-comment category sets the
                // comment-list flag. Example: KEY_COMMENTED_ON_TEAM_CHALLENGE with uuid "u1" gives
                // the stack hub, challenges home, team details for "u1" with the flag true.
                KEY_TEAM_CHALLENGE_ENDING,
                KEY_TEAM_CHALLENGE_ACCEPTED,
                KEY_TEAM_CHALLENGE_DECLINED,
                KEY_TEAM_CHALLENGE_FIRST_PLACE,
                KEY_TEAM_CHALLENGE_ENDING_SOON,
                KEY_TEAM_CHALLENGE_EVALUATING_SOON,
                KEY_TEAM_CHALLENGE_START,
                KEY_TEAM_CHALLENGE_START_TOMORROW,
                KEY_TEAM_CHALLENGE_ENDS_IN_A_TIE,
                KEY_COMMENTED_ON_TEAM_CHALLENGE -> {
                    val isNavigateToCommentList = KEY_COMMENTED_ON_TEAM_CHALLENGE == mCategory
                    TeamChallengeDetailsActivity.createIntent(context, it, isNavigateToCommentList)
                }

                // Standard and family invites, plus the expiring standard invite, go to the
                // pending standard details screen.
                KEY_ADHOC_CHALLENGE_INVITED,
                KEY_FAMILY_CHALLENGE_INVITED,
                KEY_CHALLENGE_INVITE_WILL_EXPIRE -> {
                    PendingChallengeDetailsActivity.createIntent(context, it)
                }

                // Team invites go to the pending team details screen instead.
                KEY_TEAM_CHALLENGE_INVITED,
                KEY_TEAM_CHALLENGE_INVITE_WILL_EXPIRE -> {
                    PendingTeamChallengeDetailsActivity.createIntent(context, it)
                }

                // All remaining standard and family categories open standard details, and only
                // KEY_COMMENTED_ON_CHALLENGE asks it to open the comment list.
                KEY_CHALLENGE_EVALUATING_SOON,
                KEY_CHALLENGE_ENDING,
                KEY_CHALLENGE_ENDING_SOON,
                KEY_CHALLENGE_START_TOMORROW,
                KEY_CHALLENGE_DECLINED,
                KEY_CHALLENGE_NOT_FIRST_PLACE,
                KEY_ADHOC_CHALLENGE_ACCEPTED,
                KEY_FAMILY_CHALLENGE_ACCEPTED,
                KEY_ADHOC_CHALLENGE_FIRST_PLACE,
                KEY_FAMILY_CHALLENGE_FIRST_PLACE,
                KEY_COMMENTED_ON_CHALLENGE,
                KEY_CHALLENGE_START -> {
                    val shouldOpenCommentList = KEY_COMMENTED_ON_CHALLENGE == mCategory
                    ChallengeDetailsActivity.createIntent(context, it, shouldOpenCommentList)
                }
                else -> throw IllegalStateException("Invalid challenge notification category")
            }

            taskStackBuilder.addNextIntent(nextIntent)
            // The notification ID is the request code, so notifications with different IDs keep
            // separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of one already
            // registered with the same ID and intent.
            return taskStackBuilder.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Reached only when the uuid is null; the stack holds just hub and challenges home.
        return taskStackBuilder.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Returns the challenge uuid as the item identity, or null when the payload lacked it.
     */
    override fun getItemId(): String? {
        return mChallengeId
    }

    /**
     * The write order must match the parcel constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mMessage)
        dest.writeInt(mNotificationID)
        dest.writeValue(mChallengeId)
        dest.writeValue(mCategory)
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Payload map keys read by the constructor when filling message formats.
         */
        const val CHALLENGE_NAME_KEY = "challenge-name"
        const val NAME_KEY = "from-user-name"

        /**
         * Category strings as they arrive in the payload. Both the constructor and
         * getPendingIntent switch on these values.
         */
        const val KEY_TEAM_CHALLENGE_FIRST_PLACE = "VVFJR_TEAM_CHALLENGE_FIRST_PLACE"
        const val KEY_TEAM_CHALLENGE_ENDING_SOON = "VVFJR_TEAM_CHALLENGE_ENDING_SOON"
        const val KEY_TEAM_CHALLENGE_DECLINED = "VVFJR_TEAM_CHALLENGE_DECLINED"
        const val KEY_TEAM_CHALLENGE_EVALUATING_SOON = "VVFJR_TEAM_CHALLENGE_EVALUATING_SOON"
        const val KEY_TEAM_CHALLENGE_ENDING = "VVFJR_TEAM_CHALLENGE_ENDING"
        const val KEY_TEAM_CHALLENGE_START_TOMORROW = "VVFJR_TEAM_CHALLENGE_START_TOMORROW"
        const val KEY_TEAM_CHALLENGE_ENDS_IN_A_TIE = "VVFJR_TEAM_CHALLENGE_ENDS_IN_A_TIE"
        const val KEY_TEAM_CHALLENGE_ACCEPTED = "VVFJR_TEAM_CHALLENGE_ACCEPTED"
        const val KEY_TEAM_CHALLENGE_INVITED = "VVFJR_TEAM_CHALLENGE_INVITED"
        const val KEY_TEAM_CHALLENGE_START = "VVFJR_TEAM_CHALLENGE_START"
        const val KEY_TEAM_CHALLENGE_INVITE_WILL_EXPIRE = "VVFJR_TEAM_CHALLENGE_INVITE_WILL_EXPIRE"
        const val KEY_COMMENTED_ON_TEAM_CHALLENGE = "VVFJR_COMMENTED_ON_TEAM_CHALLENGE"

        const val KEY_CHALLENGE_EVALUATING_SOON = "VVFJR_CHALLENGE_EVALUATING_SOON"
        const val KEY_CHALLENGE_ENDING = "VVFJR_CHALLENGE_ENDING"
        const val KEY_CHALLENGE_ENDING_SOON = "VVFJR_CHALLENGE_ENDING_SOON"
        const val KEY_CHALLENGE_START_TOMORROW = "VVFJR_CHALLENGE_START_TOMORROW"
        const val KEY_CHALLENGE_START = "VVFJR_CHALLENGE_START"

        const val KEY_CHALLENGE_NOT_FIRST_PLACE = "VVFJR_CHALLENGE_NOT_FIRST_PLACE"

        const val KEY_COMMENTED_ON_CHALLENGE = "VVFJR_COMMENTED_ON_CHALLENGE"

        const val KEY_ADHOC_CHALLENGE_FIRST_PLACE = "VVFJR_ADHOC_CHALLENGE_FIRST_PLACE"
        /**
         * The constant's name lacks the ADHOC part that its value carries, so match on the value
         * when mapping payload categories.
         */
        const val KEY_CHALLENGE_DECLINED = "VVFJR_ADHOC_CHALLENGE_DECLINED"
        const val KEY_ADHOC_CHALLENGE_ACCEPTED = "VVFJR_ADHOC_CHALLENGE_ACCEPTED"
        const val KEY_ADHOC_CHALLENGE_INVITED = "VVFJR_ADHOC_CHALLENGE_INVITED"

        const val KEY_FAMILY_CHALLENGE_INVITED = "VVFJR_FAMILY_CHALLENGE_INVITED"
        const val KEY_FAMILY_CHALLENGE_ACCEPTED = "VVFJR_FAMILY_CHALLENGE_ACCEPTED"
        const val KEY_FAMILY_CHALLENGE_FIRST_PLACE = "VVFJR_FAMILY_CHALLENGE_FIRST_PLACE"

        const val KEY_CHALLENGE_INVITE_WILL_EXPIRE = "VVFJR_CHALLENGE_INVITE_WILL_EXPIRE"

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeNotification> = object : Parcelable.Creator<ChallengeNotification> {
            override fun createFromParcel(source: Parcel): ChallengeNotification {
                return ChallengeNotification(source)
            }

            override fun newArray(size: Int): Array<ChallengeNotification?> {
                // Used by the framework to size typed arrays when unparcelling lists.
                return arrayOfNulls(size)
            }
        }
    }
}
