/*
 * Moshi reads the "toeToeChallenges" JSON array into a nullable list, and the wrapper is
 * parcelable.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ToeChallengeResponse(@Json(name = "toeToeChallenges") val challenges: List<ToeChallenge>?) : Parcelable
