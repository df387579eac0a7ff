package com.garmin.android.apps.vivokid.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * Contains application version information used to identify a mobile device.
 */
@Keep
@Parcelize
data class ApplicationInfo(@Json(name = "Name") val name: String, @Json(name = "Version") val version: String) : Parcelable
