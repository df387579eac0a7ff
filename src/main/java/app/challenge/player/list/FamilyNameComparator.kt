/*
 * Orders entries by player fullName with the given comparator; each entry must be a
 * PendingChallengeAdapter.InvitedPlayer or the cast throws.
 */
package app.challenge.player.list

class FamilyNameComparator<T>(private val comparator: Comparator<String?>)
    : Comparator<T> {

    override fun compare(o: T, o1: T): Int =
            comparator.compare(
                    (o as PendingChallengeAdapter.InvitedPlayer).player.fullName,
                    (o1 as PendingChallengeAdapter.InvitedPlayer).player.fullName
            )
}
