package com.garmin.android.apps.vivokid.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * Contains specific application state information used to identify a mobile device.
 */
@Keep
@Parcelize
data class ApplicationState(@Json(name = "Country") val country: String, @Json(name = "IsKidMode") val isKidMode: Boolean) :
  Parcelable
