package app.rule

import device.discovery.DiscoveredDevice2

/**
 * A simple rule that rejects any device with one of the [excludedMacAddresses] immediately upon
 * discovery
 */
internal data class ExcludedMacRule(
    val excludedMacAddresses: Collection<String>
) : DiscoveryCriteria {

    /**
     * Zero delay, so the rule applies as soon as a device is discovered.
     */
    override var minSecondsElapsed: Long = 0L
    override val ruleIdentifier: String? = "ExcludedMacAddress"
    /**
     * Exact string match: a MAC address written with different case or separators is not excluded.
     * Never yields ACCEPT.
     */
    override val filter: (DiscoveredDevice2) -> FilterResult = { device ->
        when (device.macAddress in excludedMacAddresses) {
            true -> FilterResult.REJECT
            false -> FilterResult.NOT_MATCH
        }
    }
}
