package com.garmin.android.apps.vivokid.game

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * A page of an unlockable, with its thumbnail.
 */
@Keep
data class UnlockablePage(@Json(name = "Thumbnail") val thumbnail: String?) : Serializable
