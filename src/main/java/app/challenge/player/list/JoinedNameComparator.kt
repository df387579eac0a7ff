/*
 * Orders AdHocChallengePlayer entries by fullName through the supplied nullable-string comparator;
 * any other type makes the cast throw ClassCastException.
 */
package app.challenge.player.list

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer

class JoinedNameComparator<T>(private val comparator: Comparator<String?>)
    : Comparator<T> {

    override fun compare(o: T, o1: T): Int =
            comparator.compare(
                    (o as AdHocChallengePlayer).fullName,
                    (o1 as AdHocChallengePlayer).fullName
            )
}
