/*
 * Moshi body that sends a sleep note's text under the key kidSleepNote.
 */
package com.garmin.android.apps.vivokid.network.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class EditSleepNoteRequest(
    @Json(name = "kidSleepNote") val note: String
)
