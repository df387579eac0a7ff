/*
 * Moshi reads the "guardianId" and "family" JSON fields into this response, and both properties
 * are declared non-null.
 */
package com.garmin.android.apps.vivokid.network.response.family

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.family.Family

import com.squareup.moshi.Json

@Keep
data class CreateFamilyResponse(@Json(name = "guardianId") val guardianId: Long,
                                @Json(name = "family") val family: Family)
