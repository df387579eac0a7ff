/*
 * A team entry within a challenge, read from JSON through Moshi name mappings and passable as a
 * Parcelable. The raw players list may be null, so callers read it through a getter that never
 * returns null.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.team

import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity
import com.squareup.moshi.Json
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Team(
    @Json(name = "teamName")
    val name: String,
    @Json(name = "teamUuid")
    val id: String? = null,
    @Json(name = "teamRanking")
    val ranking: Long? = null,
    @Json(name = "score")
    val score: Double? = null,
    @Json(name = "players")
    private val mPlayers: List<TeamChallengePlayer>? = emptyList(),
    @Json(name = "profileImgUrl")
    val profileImgUrl: String? = null,
    @Transient
    val teamAvatar: SelectTeamAvatarActivity.TeamAvatar? = null
) : Parcelable {

    /**
     * Reads as an empty list when the JSON carried no players or an explicit null. It is derived
     * from mPlayers, which is parcelled, so it is excluded from the parcel.
     */
    @IgnoredOnParcel
    val players: List<TeamChallengePlayer>
        get() = mPlayers ?: emptyList()
}
