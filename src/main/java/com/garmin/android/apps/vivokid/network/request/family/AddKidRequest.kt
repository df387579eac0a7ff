package com.garmin.android.apps.vivokid.network.request.family

import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.squareup.moshi.Json

/**
 * The family kid data.
 */
@Keep
data class AddKidRequest(
    /**
     * ID of the family that the new profile belongs to.
     */
    @Json(name = "familyId") val familyId: Long,

    /**
     * Nickname of the kid.
     */
    @Json(name = "name") val name: String,

    /**
     * The avatar Id if the kid using the avatar as the profile image
     */
    @Json(name = "avatarId") val avatarId: Int,

    /**
     * An object describing the metadata of the kid being created.
     */
    @Json(name = "profile") val profile: CymeVio
)
