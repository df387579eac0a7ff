package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Avatar kinds with JSON names AVATAR and IMAGE, carrying numeric codes 0 and 1.
 */
@Keep
enum class KidAvatarType(val number: Int) : Serializable {
        @Json(name = "AVATAR")
        Avatar(0),
        @Json(name = "IMAGE")
        Image(1)
}
