package com.garmin.android.apps.vivokid.game

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * The details for an unlockable set of pages.
 */
@Keep
data class UnlockableProperties(
    @Json(name = "Pages") val pages: List<UnlockablePage>?,
    @Json(name = "PagesDescriptionKey") val pagesDescriptionKey: String?,
    @Json(name = "PagesThumbnailEmptyState") val thumbnailEmptyState: String?,
    @Json(name = "PagesThumbnailPartialState") val thumbnailPartialState: String?
) : Serializable
