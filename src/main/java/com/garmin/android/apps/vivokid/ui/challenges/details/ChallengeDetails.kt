/*
 * Defines the fields common to every challenge details type shown by the challenge screens.
 * Implementations are Parcelable, so they can be passed between Android components.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.os.Parcelable
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import org.joda.time.LocalDate

interface ChallengeDetails : Parcelable {
    val uuid: String
    val name: String
    val type: ChallengeActivityType
    val startDate: LocalDate
    val endDate: LocalDate
    val status: ChallengeStatus
    val ownerId: Long
    val ownerName: String?
    val conversationId: String?
    val challengePlayers: List<ChallengePlayer>
}
