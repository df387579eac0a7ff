/*
 * Moshi reads the response's "kid" JSON field into a non-null Kid.
 */
package com.garmin.android.apps.vivokid.network.response.family

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.family.Kid

import com.squareup.moshi.Json

@Keep
data class AddKidResponse(@Json(name = "kid") val kid: Kid)
