/*
 * Gender values use uppercase JSON names, and each carries its own number separate from its
 * ordinal.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
enum class Gender(val number: Int) : Serializable {
    @Json(name = "UNKNOWN")
    Unknown(0),
    @Json(name = "MALE")
    Male(1),
    @Json(name = "FEMALE")
    Female(2);

}
