/*
 * Parcelable pairing of an integer id with a name, used for questions and answers.
 */
package com.garmin.android.apps.vivokid.data.coppa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StringId(
  val id: Int,
  val name: String
) : Parcelable
