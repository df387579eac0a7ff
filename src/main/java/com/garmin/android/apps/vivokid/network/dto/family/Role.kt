/*
 * Family roles that Moshi serializes as ADMIN and GUARDIAN, with numeric codes 0 and 1.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import com.squareup.moshi.Json

enum class Role(val number: Int) {
        @Json(name = "ADMIN")
        Admin(0),
        @Json(name = "GUARDIAN")
        Guardian(1)
}
