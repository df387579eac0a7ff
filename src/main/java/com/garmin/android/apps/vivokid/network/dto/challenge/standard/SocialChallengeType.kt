/*
 * Individual or team challenge, each with a numeric id and a resource type string.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

enum class SocialChallengeType(val id: Long) {
    Individual(3L),
    Team(4L);

    fun getResourceType(): String = when (this) {
        Individual -> "VIVOKID_ADHOC_CHALLENGE"
        Team -> "VIVOKID_TEAM_CHALLENGE"
    }
}
