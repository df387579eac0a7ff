package com.garmin.android.apps.vivokid.network.request.family

import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.squareup.moshi.Json

/**
 * The family kid data to edit.
 */
@Keep
data class EditKidRequest(
    /**
     * ID of the family that the profile belongs to.
     */
    @Json(name = "familyId") val familyId: Long,

    /**
     * ID of the kid profile to edit.
     */
    @Json(name = "id") val id: Long,

    /**
     * Nickname of the kid.
     */
    @Json(name = "name") val name: String,

    /**
     * Watch background to be selected.
     */
    @Json(name = "currentWatchBackground") val currentWatchBackground: String?,

    /**
     * Device icon to be selected.
     */
    @Json(name = "currentDeviceIcon") val currentDeviceIcon: String?,

    /**
     * The avatar Id if the kid using the avatar as the profile image
     */
    @Json(name = "avatarId") val avatarId: Int,

    /**
     * An object describing the metadata of the kid being edited.
     */
    @Json(name = "profile") val profile: CymeVio
)
