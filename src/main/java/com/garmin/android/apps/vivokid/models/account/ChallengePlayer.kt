/*
 * Describes a challenge participant as an AvatarUser that can be parcelled, adding names, ids,
 * small and medium profile images, ranking, total and today figures, acceptance state, family and
 * last sync time.
 */
package com.garmin.android.apps.vivokid.models.account

import android.os.Parcelable

import com.google.common.primitives.UnsignedInteger

import org.joda.time.DateTime

/**
 * Every property is nullable, so callers must handle any of them being absent.
 */
interface ChallengePlayer : AvatarUser, Parcelable {
    val name: String?
    val fullName: String?
    val guid: String?
    override val avatarId: UnsignedInteger?
    override val imageUrl: String?
    val profileImageSmall: String?
    val profileImageMedium: String?
    override val imageCacheKey: String?
    val userProfileId: Long?
    val avatarIdValue: Long?
    val ranking: Long?
    val totalNumber: Double?
    val todayNumber: Double?
    val hasAcceptedChallenge: Boolean?
    val familyId: Long?
    val lastSyncTime: DateTime?
}
