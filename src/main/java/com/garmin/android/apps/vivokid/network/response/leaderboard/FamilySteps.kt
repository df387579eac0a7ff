/*
 * Holds one family's leaderboard entry, read by Moshi from JSON. Renamed keys map to shorter
 * names, such as "averageFamilySteps" to averageSteps, and @Parcelize makes the entry parcelable.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FamilySteps(@Json(name = "familyId") val id: Long?,
                       @Json(name = "familyName") val name: String?,
                       @Json(name = "averageFamilySteps") val averageSteps: Int?,
                       @Json(name = "stepData") val participants: List<ParticipantStepData>?): Parcelable
