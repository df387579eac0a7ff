/*
 * Parcelable multiple-choice question that refuses construction unless its correct answer exists.
 */
package com.garmin.android.apps.vivokid.data.coppa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiChoiceQuestion(
  val question: StringId,
  val answers: List<StringId>,
  val correctAnswer: Int
) : Parcelable {
  init {
    // `correctAnswer` is matched against ids, not positions: answers with ids 3 and 7 accept 7 but
    // reject 1.
    if (answers.none { it.id == correctAnswer }) {
      throw IllegalArgumentException("Invalid answer value.")
    }
  }
}
