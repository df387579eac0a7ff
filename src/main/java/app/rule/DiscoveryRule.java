package app.rule;

import device.discovery.DiscoveredDevice2;

import kotlin.jvm.functions.Function1;

/**
 * A device filter paired with a threshold in seconds (the time since discovery started after which
 * the rule applies) and a description.
 */
public interface DiscoveryRule {
    long getThresholdSeconds();
    String getDescription();
    Function1<DiscoveredDevice2, FilterResult> getFilter();
}
