/*
 * Describes one entry on a challenge leaderboard and a comparator that ranks entries. Entries with
 * a device come first, then non-private ones, then by steps, name, last sync date and id.
 */
package com.garmin.android.apps.vivokid.ui.challenges

import androidx.annotation.Keep
import org.joda.time.DateTime
import org.joda.time.ReadableInstant
import java.text.Collator
import java.util.Comparator

@Keep
interface LeaderboardParticipant {
    val id: Long
    val name: String
    val steps: Int?
    val hasDevice: Boolean
    val isPrivate: Boolean
    val lastSyncDate: DateTime?

    class ParticipantComparator : Comparator<LeaderboardParticipant> {
        override fun compare(o1: LeaderboardParticipant, o2: LeaderboardParticipant): Int {
            val collator = Collator.getInstance()
            //Case, when lowercase and uppercase don't matter, but diacritics do
            collator.strength = Collator.SECONDARY

            // Each later key only breaks ties in the earlier ones. Steps are descending with nulls
            // below any number, so 500 sorts before null. Names ignore case but not accents. A
            // null lastSyncDate sorts before any date, because the reversed nullsLast puts it
            // first.
            val comparator = compareByDescending<LeaderboardParticipant> { it.hasDevice }
                .thenBy { it.isPrivate }
                .thenByDescending(nullsFirst(naturalOrder<Int>())) { it.steps }
                .thenBy(nullsLast<String>(collator)) { it.name }
                .thenByDescending(nullsLast(naturalOrder<ReadableInstant>())) { it.lastSyncDate }
                .thenBy { it.id }
            return comparator.compare(o1, o2)
        }
    }
}
