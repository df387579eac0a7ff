/*
 * Kid.kt defines the kid model, which is parsed from JSON by Moshi, passed between Android
 * components as a Parcelable and also Serializable. It serves as an AvatarUser by deriving an
 * image cache key and an avatar id from its own fields. Updates are made through with-methods,
 * each of which returns a changed copy.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.models.account.AvatarUser
import app.util2.ProfileImages
import com.google.common.primitives.UnsignedInteger

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

import java.io.Serializable

/**
 * The parcelable implementation is generated by Parcelize from the constructor properties, so
 * adding a field here also adds it to the parcel.
 */
@Keep
@Parcelize
data class Kid(
    @Json(name = "id") val id: Long,
    @Json(name = "familyId") val familyId: Long?,
    @Json(name = "externalId") val externalId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "totalPoints") val totalPoints: Long,
    @Json(name = "currentWorld") val currentWorld: String?,
    @Json(name = "currentWatchBackground") val currentWatchBackground: String?,
    @Json(name = "currentDeviceIcon") val currentDeviceIcon: String?,
    @Json(name = "stepsRecord") val stepsRecord: Int?,
    @Json(name = "cymeVio") val profile: CymeVio,
    @Json(name = "avatar") val avatar: KidAvatar,
    @Json(name = "account") val account: ConnectAccount
) : Parcelable, AvatarUser, Serializable {

    /**
     * toInt keeps only the low 32 bits of the Long id, which are then read as unsigned. For
     * example, id 4294967297 gives key input 1, and id -1 gives 4294967295.
     */
    override val imageCacheKey: String get() = ProfileImages.idKeyOf(UnsignedInteger.fromIntBits(id.toInt()))
    override val imageUrl: String? get() = null
    /**
     * The Int avatar id is reinterpreted as unsigned bits, so a negative value such as -2 becomes
     * 4294967294 and is not rejected.
     */
    override val avatarId: UnsignedInteger get() = UnsignedInteger.fromIntBits(avatar.avatarId)

    /**
     * Each with-method uses the data class copy, so the receiver is left unchanged and callers
     * must keep the returned Kid.
     */
    fun withWorld(world: String?) = copy(currentWorld = world)
    fun withName(name: String) = copy(name = name)
    fun withProfile(profile: CymeVio) = copy(profile = profile)
    fun withWatchFaceBackground(watchFaceBackground: String?) =
        copy(currentWatchBackground = watchFaceBackground)

    fun withDeviceIcon(icon: String?) = copy(currentDeviceIcon = icon)
}
