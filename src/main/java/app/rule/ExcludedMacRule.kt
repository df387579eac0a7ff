/*
 * Rejects a discovered device when its MAC address is an exact member of the given collection and
 * returns NOT_MATCH for every other device. The threshold starts at zero and the description is
 * fixed. Both are declared in the body, so neither takes part in data-class equality.
 */
package app.rule

import device.discovery.DiscoveredDevice2

/**
 * A simple rule that rejects any device with one of the [excludedMacAddresses] immediately upon
 * discovery
 */
internal data class ExcludedMacRule(
    val excludedMacAddresses: Collection<String>
) : DiscoveryRule {

    override fun getThresholdSeconds(): Long = minSecondsElapsed
    override fun getDescription(): String? = ruleIdentifier
    override fun getFilter(): (DiscoveredDevice2) -> FilterResult = filter

    var minSecondsElapsed: Long = 0L
    val ruleIdentifier: String? = "ExcludedMacAddress"
    @get:JvmName("filterFunction")
    val filter: (DiscoveredDevice2) -> FilterResult = { device ->
        when (device.macAddress in excludedMacAddresses) {
            true -> FilterResult.REJECT
            false -> FilterResult.NOT_MATCH
        }
    }
}
