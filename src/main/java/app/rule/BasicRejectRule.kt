package app.rule

import device.discovery.DiscoveredDevice2

/**
 * Example rule that rejects any discovered device matching [shouldReject] after the elapsed
 * time [minSecondsElapsed] has passed
 */
internal data class BasicRejectRule(
    val shouldReject: (DiscoveredDevice2) -> Boolean,
    val minSecondsElapsed: Long = 0,
    val ruleIdentifier: String? = null
) : DiscoveryRule {

    override fun getThresholdSeconds(): Long = minSecondsElapsed
    override fun getDescription(): String? = ruleIdentifier
    override fun getFilter(): (DiscoveredDevice2) -> FilterResult = filter
    /**
     * With a non-empty list, a device whose product number is null is also rejected, since null is
     * never in the list.
     */
    companion object Factory {
        /**
         * Rejects any device whose product number is **not** contained in [supportedProductNumbers].
         * An empty collection rejects nothing.
         */
        fun forSupportedProducts(
            supportedProductNumbers: Collection<String>
        ) : BasicRejectRule = BasicRejectRule(
            { device -> supportedProductNumbers.isNotEmpty() && device.productNumber !in supportedProductNumbers },
            ruleIdentifier = "UnsupportedProductNumber"
        )
    }

    /**
     * Declared after the companion, so the filter is built from this instance once its constructor
     * properties are set.
     */
    @get:JvmName("filterFunction")
    val filter: (DiscoveredDevice2) -> FilterResult = DiscoveryCriteriaFilter(this) as (DiscoveredDevice2) -> FilterResult
}
