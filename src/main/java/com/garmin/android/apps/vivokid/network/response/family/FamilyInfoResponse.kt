/*
 * Moshi reads the "family" and "guardianId" JSON fields into nullable properties, so callers must
 * handle either one being null.
 */
package com.garmin.android.apps.vivokid.network.response.family

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.family.Family

import com.squareup.moshi.Json

@Keep
data class FamilyInfoResponse(@Json(name = "family") val family: Family?,
                              @Json(name = "guardianId") val guardianId: Long?)
