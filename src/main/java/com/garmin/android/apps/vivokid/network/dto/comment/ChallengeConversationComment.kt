package com.garmin.android.apps.vivokid.network.dto.comment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.cache.db.KidCache
import app.util2.ProfileImages
import app.kid.model.account.CymeVio
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.google.common.primitives.UnsignedInteger

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * numberOfLikes and likedByUser are the only mutable fields. The two author names are private and
 * can be read only through name.
 */
@Parcelize
@Keep
data class ChallengeConversationComment(@o(name = "conversationCommentUuid") val commentId: String? = null,
                                        @o(name = "conversationCommentPk") val commentPk: Long? = null,
                                        @o(name = "conversationUuid") val conversationId: String?,
                                        @o(name = "userProfilePk") val userId: Long?,
                                        @o(name = "authorDisplayName") private val authorDisplayName: String? = null,
                                        @o(name = "authorFullName") private val authorFullName: String? = null,
                                        @o(name = "authorImageUrl") val authorImageUrl: String? = null,
                                        @o(name = "avatarId") val avatarIdValue: Long? = null,
                                        @o(name = "authorPro") val authorPro: Boolean? = null,
                                        @o(name = "body") val body: String?,
                                        @o(name = "createDate") val createDate: Long? = null,
                                        @o(name = "numberOfLikes") var numberOfLikes: Int? = null,
                                        @o(name = "authorRoles") val authorRoles: List<String?>? = null,
                                        @o(name = "likedByUser") var likedByUser: Boolean? = null) : AvatarUser, Parcelable {

    override val imageUrl: String?
        get() = authorImageUrl
    override val imageCacheKey: String?
        get() {
            // A null userId falls back to 0L and the lookup still runs. The key is null when no
            // cached kid matches.
            val kid: CymeVio? = KidCache.getInstance().findKidByConnectId(userId
                    ?: 0L)
            if (kid != null) {
                return ProfileImages.getProfileImageKey(kid)
            }

            return null
        }

    /**
     * Without an avatar id the full name is shown; with one, the display name is shown instead.
     */
    val name: String? get() = if (avatarIdValue == null) authorFullName else authorDisplayName

    /**
     * A null avatarIdValue gives null. UnsignedInteger.valueOf throws IllegalArgumentException
     * outside 0..2^32-1, for example for -1L.
     */
    override fun getAvatarId(): UnsignedInteger? =
            if (avatarIdValue == null) null else UnsignedInteger.valueOf(avatarIdValue)
}
