/*
 * Filter predicate: true for hub items whose kid ID is not in the set.
 */
package com.garmin.android.apps.vivokid.ui.hub

import com.google.common.primitives.UnsignedInteger

class KidIdNotInSetPredicate(
    private val kidIds: Set<UnsignedInteger?>
) : (KidHubItem) -> Boolean {
    override fun invoke(kid: KidHubItem): Boolean = kid.kidId !in kidIds
}
