/*
 * Keeps ids that are absent from the given HashSet: invoke unboxes the argument to a long and
 * returns true only when the set lacks it.
 */
package app.challenges.create.adapters;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExcludeIdsPredicate extends Lambda implements Function1 {
    public final HashSet ids;

    public ExcludeIdsPredicate(HashSet hashSet) {
        super(1);
        this.ids = hashSet;
    }

    // True when the id is not in the excluded set.
    @Override
    public Object invoke(Object value) {
        long id = ((Number) value).longValue();
        // The long is boxed to Long, so a set holding Integer 5 does not match an id of 5.
        return !this.ids.contains(id);
    }
}
