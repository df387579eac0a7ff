/*
 * Adapts a BasicRejectRule's reject predicate into a discovery filter. A device the predicate
 * rejects gives REJECT, and every other device gives NOT_MATCH, so this filter never gives ACCEPT.
 */
package app.rule;

import device.discovery.DiscoveredDevice2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscoveryCriteriaFilter extends Lambda implements Function1 {

    public final BasicRejectRule criteria;

    @Override
    public Object invoke(Object o) {
        DiscoveredDevice2 d = (DiscoveredDevice2) o;
        Function1<DiscoveredDevice2, Boolean> shouldReject = criteria.getShouldReject();
        return ((Boolean) shouldReject.invoke(d)).booleanValue() ? FilterResult.REJECT : FilterResult.NOT_MATCH;
    }

    public DiscoveryCriteriaFilter(BasicRejectRule criteria) {
        // The argument 1 is the arity passed to Kotlin's Lambda base.
        super(1);
        this.criteria = criteria;
    }
}
