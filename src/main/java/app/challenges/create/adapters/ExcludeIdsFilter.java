package app.challenges.create.adapters;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExcludeIdsFilter extends Lambda implements Function1 {
    public final HashSet ids;

    /**
     * Keeps the caller's set itself, so later changes to that set change what passes.
     */
    public ExcludeIdsFilter(HashSet hashSet) {
        super(1);
        this.ids = hashSet;
    }

    // True when the id is not in the excluded set.
    @Override
    public Object invoke(Object value) {
        // A null or non-Number value throws here.
        long id = ((Number) value).longValue();
        // The id is boxed as Long, so only Long entries in the set can match.
        return !this.ids.contains(id);
    }
}
