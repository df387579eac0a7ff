package app.rule;

import device.discovery.DiscoveredDevice2;

import kotlin.jvm.functions.Function1;

/**
 * A device filter paired with a timeout in milliseconds and a description.
 */
public interface DiscoveryRule {
    long getTimeoutMillis();
    String getDescription();
    Function1<DiscoveredDevice2, FilterResult> getFilter();
}
