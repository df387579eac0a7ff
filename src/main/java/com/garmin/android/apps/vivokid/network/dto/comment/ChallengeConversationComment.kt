/*
 * Carries one comment in a challenge conversation, decoded from JSON by the @Json names and passed
 * between Android components as a Parcelable that @Parcelize generates. As an AvatarUser it
 * supplies an image URL, a cache key found through KidCache and an UnsignedInteger avatar id,
 * while name picks one of the two private author-name fields.
 */
package com.garmin.android.apps.vivokid.network.dto.comment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.cache.db.KidCache
import app.util2.ProfileImages
import core.kid.KidProfile2 as CymeVio
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.google.common.primitives.UnsignedInteger

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Only conversationId, userId and body lack defaults, so a comment can be built from those three
 * alone. numberOfLikes and likedByUser are var, so a like can be applied to an existing instance.
 */
@Parcelize
@Keep
data class ChallengeConversationComment(@Json(name = "conversationCommentUuid") val commentId: String? = null,
                                        @Json(name = "conversationCommentPk") val commentPk: Long? = null,
                                        @Json(name = "conversationUuid") val conversationId: String?,
                                        @Json(name = "userProfilePk") val userId: Long?,
                                        @Json(name = "authorDisplayName") private val authorDisplayName: String? = null,
                                        @Json(name = "authorFullName") private val authorFullName: String? = null,
                                        @Json(name = "authorImageUrl") val authorImageUrl: String? = null,
                                        @Json(name = "avatarId") val avatarIdValue: Long? = null,
                                        @Json(name = "authorPro") val authorPro: Boolean? = null,
                                        @Json(name = "body") val body: String?,
                                        @Json(name = "createDate") val createDate: Long? = null,
                                        @Json(name = "numberOfLikes") var numberOfLikes: Int? = null,
                                        @Json(name = "authorRoles") val authorRoles: List<String?>? = null,
                                        @Json(name = "likedByUser") var likedByUser: Boolean? = null) : AvatarUser, Parcelable {

    override val imageUrl: String?
        get() = authorImageUrl
    override val imageCacheKey: String?
        get() {
            // A null userId is looked up as 0L. No matching kid yields a null key.
            val kid: CymeVio? = KidCache.getInstance().findKidByConnectId(userId
                    ?: 0L)
            if (kid != null) {
                return ProfileImages.getProfileImageKey(kid)
            }

            return null
        }

    /**
     * With no avatar id the full name is shown, otherwise the display name.
     */
    val name: String? get() = if (avatarIdValue == null) authorFullName else authorDisplayName

    /**
     * UnsignedInteger.valueOf throws for any value outside 0 to 2^32-1, for example a negative id.
     */
    override val avatarId: UnsignedInteger?
        get() = if (avatarIdValue == null) null else UnsignedInteger.valueOf(avatarIdValue)
}
