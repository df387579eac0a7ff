/*
 * Holds a user's notification switches for push and email channels as nullable Booleans. Moshi
 * fills them from JSON through the @Json names, and the class is a Parcelable so instances can
 * travel through Android Parcels. writeToParcel flattens the 43 flags into ints in constructor
 * order. The nested Creator, reached through the static CREATOR field, rebuilds an instance by
 * reading the same ints back in that same order. Null stays distinct from false throughout, and
 * the writer and reader stay compatible only because both list the fields in the same sequence.
 */
package com.garmin.android.apps.vivokid.network.response.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Notification preferences for user
 */
@Keep
@Suppress("ConstructorParameterNaming")
data class NotificationPreferences(
  @Json(name = "allowPushNotification")
  val allowPushNotification: Boolean?,

  @Json(name = "allowPushConnectionRequest")
  val allowPushConnectionRequest: Boolean?,

  @Json(name = "allowPushBadges")
  val allowPushBadges: Boolean?,

  @Json(name = "allowPushActivityUploads")
  val allowPushActivityUploads: Boolean?,

  @Json(name = "allowPushInsights")
  val allowPushInsights: Boolean?,

  @Json(name = "allowPushChallengeInvitation")
  val allowPushChallengeInvitation: Boolean?,

  @Json(name = "allowPushChallengeReminder")
  val allowPushChallengeReminder: Boolean?,

  @Json(name = "allowPushChallengeUpdate")
  val allowPushChallengeUpdate: Boolean?,

  @Json(name = "allowPushChallengeComment")
  val allowPushChallengeComment: Boolean?,

  @Json(name = "allowPushChallengeResults")
  val allowPushChallengeResults: Boolean?,

  @Json(name = "allowPushUserActivityThreadComment")
  val allowPushUserActivityThreadComment: Boolean?,

  @Json(name = "allowPushUserActivityComment")
  val allowPushUserActivityComment: Boolean?,

  @Json(name = "allowEmailNotification")
  val allowEmailNotification: Boolean?,

  @Json(name = "allowEmailConnectionRequest")
  val allowEmailConnectionRequest: Boolean?,

  @Json(name = "allowEmailConnectionConfirmations")
  val allowEmailConnectionConfirmations: Boolean?,

  @Json(name = "allowEmailCommentOnActivities")
  val allowEmailCommentOnActivities: Boolean?,

  @Json(name = "allowEmailReplyToComments")
  val allowEmailReplyToComments: Boolean?,

  @Json(name = "allowEmailCommentOnDailySteps")
  val allowEmailCommentOnDailySteps: Boolean?,

  @Json(name = "allowEmailReplyToDailyStepsComments")
  val allowEmailReplyToDailyStepsComments: Boolean?,

  @Json(name = "allowEmailChallengeInvitation")
  val allowEmailChallengeInvitation: Boolean?,

  @Json(name = "allowEmailChallengeReminder")
  val allowEmailChallengeReminder: Boolean?,

  @Json(name = "allowEmailChallengeComment")
  val allowEmailChallengeComment: Boolean?,

  @Json(name = "allowEmailChallengeResults")
  val allowEmailChallengeResults: Boolean?,

  @Json(name = "allowEmailGroupInvitations")
  val allowEmailGroupInvitations: Boolean?,

  @Json(name = "allowEmailGroupMemberConfirmations")
  val allowEmailGroupMemberConfirmations: Boolean?,

  @Json(name = "allowEmailGroupPost")
  val allowEmailGroupPost: Boolean?,

  @Json(name = "allowEmailGroupCommentOnMyPosts")
  val allowEmailGroupCommentOnMyPosts: Boolean?,

  @Json(name = "allowEmailGroupCommentOnOtherPosts")
  val allowEmailGroupCommentOnOtherPosts: Boolean?,

  @Json(name = "allowEmailSegmentComment")
  val allowEmailSegmentComment: Boolean?,

  @Json(name = "allowEmailSegmentUpdate")
  val allowEmailSegmentUpdate: Boolean?,

  @Json(name = "allowEmailGearMaxDistanceAlerts")
  val allowEmailGearMaxDistanceAlerts: Boolean?,

  @Json(name = "allowEmailWeightScaleInvitation")
  val allowEmailWeightScaleInvitation: Boolean?,

  @Json(name = "allowPushVvfjrChallengeComment")
  var allowPushVvfjrChallengeComment: Boolean?,

  @Json(name = "allowPushVvfjrChallengeInvitation")
  var allowPushVvfjrChallengeInvitation: Boolean?,

  @Json(name = "allowPushVvfjrChallengeReminder")
  var allowPushVvfjrChallengeReminder: Boolean?,

  @Json(name = "allowPushVvfjrChallengeResult")
  var allowPushVvfjrChallengeResult: Boolean?,

  @Json(name = "allowPushVvfjrChallengeUpdate")
  var allowPushVvfjrChallengeUpdate: Boolean?,

  @Json(name = "allowPushVvfjrChoreComplete")
  var allowPushVvfjrChoreComplete: Boolean?,

  @Json(name = "allowPushVvfjrFamilyConnectionRequest")
  var allowPushVvfjrFamilyConnectionRequest: Boolean?,

  @Json(name = "allowPushVvfjrKidMode")
  var allowPushVvfjrKidMode: Boolean?,

  @Json(name = "allowPushVvfjrParentMode")
  var allowPushVvfjrParentMode: Boolean?,

  @Json(name = "allowPushVvfjrRewardRequest")
  var allowPushVvfjrRewardRequest: Boolean?,

  @Json(name = "allowPushVvfjrRewardApproved")
  var allowPushVvfjrRewardApproved: Boolean?
) : Parcelable {

  // Returns 0 because the parcel holds only plain ints and no file descriptors, so no
  // special-content flag bits apply.
  override fun describeContents(): Int {
    return 0
  }

  // Each nullable flag is written as a presence int (1/0) followed, when present, by its value as an int.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Runs every write with the Parcel as receiver. The 43 lines below must stay in the same order
    // as the reads in Creator.createFromParcel. A Parcel carries no field names, so a shifted
    // position would hand each later value to the wrong flag.
    dest.run {
      // The let block returns Unit, which is non-null, so the ?: branch runs only when the flag
      // itself is null and never adds a second marker. Worked example: true writes 1 then 1, false
      // writes 1 then 0, and null writes a single 0. One record therefore takes between 43 and 86
      // ints, depending on how many flags are null.
      allowPushNotification?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushConnectionRequest?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushBadges?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushActivityUploads?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushInsights?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushChallengeInvitation?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushChallengeReminder?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushChallengeUpdate?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushChallengeComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushChallengeResults?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushUserActivityThreadComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushUserActivityComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      // Email flags start here, after the twelve push flags. A new constructor field needs a
      // matching line at the same position here and in createFromParcel.
      allowEmailNotification?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailConnectionRequest?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailConnectionConfirmations?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailCommentOnActivities?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailReplyToComments?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailCommentOnDailySteps?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailReplyToDailyStepsComments?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailChallengeInvitation?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailChallengeReminder?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailChallengeComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailChallengeResults?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGroupInvitations?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGroupMemberConfirmations?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGroupPost?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGroupCommentOnMyPosts?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGroupCommentOnOtherPosts?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailSegmentComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailSegmentUpdate?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailGearMaxDistanceAlerts?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowEmailWeightScaleInvitation?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      // The remaining eleven flags are declared var, so they can change after construction, and
      // the parcel records whatever they hold at the moment of writing. Because they are
      // constructor properties of a data class, changing one also changes equals and hashCode
      // results, which matters if an instance sits in a hash-based collection.
      allowPushVvfjrChallengeComment?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrChallengeInvitation?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrChallengeReminder?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrChallengeResult?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrChallengeUpdate?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrChoreComplete?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrFamilyConnectionRequest?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrKidMode?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrParentMode?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      allowPushVvfjrRewardRequest?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
      // Last write. The reader also ends on allowPushVvfjrRewardApproved, so nothing else belongs
      // to this record.
      allowPushVvfjrRewardApproved?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
    }
  }

  // Rebuilds instances from a parcel produced by writeToParcel and allocates typed arrays. It is a
  // named nested class rather than an object, and the instance Android uses is the one stored in
  // CREATOR.
  class Creator : Parcelable.Creator<NotificationPreferences> {
    /**
     * Reads the flags as named constructor arguments. Kotlin evaluates arguments in the order they
     * are written at the call site, so the reads below happen top to bottom and must match the
     * write order exactly.
     */
    override fun createFromParcel(source: Parcel): NotificationPreferences {
      // All 43 flags are constructor parameters, so the data class equals covers the rebuilt
      // object fully. A round-tripped instance compares equal to the one that was written.
      return NotificationPreferences(
        allowPushNotification = if (source.readInt() != 0) {
          // Runs only when the presence int was nonzero. Any nonzero presence value counts as
          // present and any nonzero second int as true. So 1,1 gives true, 1,0 gives false, and a
          // lone 0 gives null without consuming a second int.
          source.readInt() != 0
        } else null,
        allowPushConnectionRequest = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushBadges = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushActivityUploads = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushInsights = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushChallengeInvitation = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushChallengeReminder = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushChallengeUpdate = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushChallengeComment = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushChallengeResults = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushUserActivityThreadComment = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushUserActivityComment = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailNotification = if (source.readInt() != 0) {
          // This is the same two-step read for the first email flag. If any earlier flag had been
          // written without its presence int, every value from here on would be misaligned.
          source.readInt() != 0
        } else null,
        allowEmailConnectionRequest = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailConnectionConfirmations = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailCommentOnActivities = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailReplyToComments = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailCommentOnDailySteps = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailReplyToDailyStepsComments = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailChallengeInvitation = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailChallengeReminder = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailChallengeComment = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailChallengeResults = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGroupInvitations = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGroupMemberConfirmations = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGroupPost = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGroupCommentOnMyPosts = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGroupCommentOnOtherPosts = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailSegmentComment = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailSegmentUpdate = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailGearMaxDistanceAlerts = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowEmailWeightScaleInvitation = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrChallengeComment = if (source.readInt() != 0) {
          // The var flags use the same read pattern, since being var does not change their parcel
          // format.
          source.readInt() != 0
        } else null,
        allowPushVvfjrChallengeInvitation = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrChallengeReminder = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrChallengeResult = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrChallengeUpdate = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrChoreComplete = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrFamilyConnectionRequest = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrKidMode = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrParentMode = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrRewardRequest = if (source.readInt() != 0) {
          source.readInt() != 0
        } else null,
        allowPushVvfjrRewardApproved = if (source.readInt() != 0) {
          // Final read. Each readInt advances the parcel position, so afterwards the position sits
          // just past this record, and any further reads from the same parcel continue from there.
          source.readInt() != 0
        } else null
      )
    }

    /**
     * Allocates an array of the requested size with every slot null; the slots are filled
     * afterwards by whoever requested the array.
     */
    override fun newArray(size: Int): Array<NotificationPreferences?> {
      return arrayOfNulls(size)
    }
  }

  // Android finds the Creator of a Parcelable through a static field named CREATOR.
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationPreferences> = Creator()
  }
}
