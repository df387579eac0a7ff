/*
 * Holds an outage message read by Moshi from the JSON field message.
 */
package com.garmin.android.apps.vivokid.network.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class OutageDetails(@Json(name = "message") val message: String)
