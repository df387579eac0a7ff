package com.garmin.android.apps.vivokid.network.dto.family

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.models.account.AvatarUser
import app.util2.ProfileImages
import com.google.common.primitives.UnsignedInteger

import g.j.a.o

import kotlinx.android.parcel.Parcelize

import java.io.Serializable

@Keep
@Parcelize
data class Kid(
    @o(name = "id") val id: Long,
    @o(name = "familyId") val familyId: Long?,
    @o(name = "externalId") val externalId: String?,
    @o(name = "name") val name: String,
    @o(name = "totalPoints") val totalPoints: Long,
    @o(name = "currentWorld") val currentWorld: String?,
    @o(name = "currentWatchBackground") val currentWatchBackground: String?,
    @o(name = "currentDeviceIcon") val currentDeviceIcon: String?,
    @o(name = "stepsRecord") val stepsRecord: Int?,
    @o(name = "cymeVio") val profile: CymeVio,
    @o(name = "avatar") val avatar: KidAvatar,
    @o(name = "account") val account: ConnectAccount
) : Parcelable, AvatarUser, Serializable {

    /**
     * toInt() keeps only the low 32 bits, and fromIntBits reads them as unsigned, so id 4294967297
     * gives the same key as id 1.
     */
    override fun getImageCacheKey(): String = ProfileImages.idKeyOf(UnsignedInteger.fromIntBits(id.toInt()))
    override fun getImageUrl(): String? = null
    /**
     * The Int bits are read as unsigned, so an avatarId of -1 becomes 4294967295.
     */
    override fun getAvatarId(): UnsignedInteger = UnsignedInteger.fromIntBits(avatar.avatarId)

    /**
     * Each with* function returns a changed copy, and this instance stays as it was.
     */
    fun withWorld(world: String?) = copy(currentWorld = world)
    fun withName(name: String) = copy(name = name)
    fun withProfile(profile: CymeVio) = copy(profile = profile)
    fun withWatchFaceBackground(watchFaceBackground: String?) =
        copy(currentWatchBackground = watchFaceBackground)

    fun withDeviceIcon(icon: String?) = copy(currentDeviceIcon = icon)
}
