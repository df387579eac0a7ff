package app.rule

import android.text.TextUtils
import device.discovery.DiscoveredDevice2

/**
 * Example rule that accepts any discovered device based on criteria specified in ([shouldAccept])
 * after the elapsed time ([minSecondsElapsed]) has passed
 */
internal data class BasicAcceptRule(
    val shouldAccept: (DiscoveredDevice2) -> Boolean,
    val minSecondsElapsed: Long = 0,
    val ruleIdentifier: String? = null
) : DiscoveryRule {

    override fun getThresholdSeconds(): Long = minSecondsElapsed
    override fun getDescription(): String? = ruleIdentifier
    override fun getFilter(): (DiscoveredDevice2) -> FilterResult = filter

    /**
     * Never yields REJECT; a device the predicate refuses is NOT_MATCH, so other criteria still
     * decide it.
     */
    @get:JvmName("filterFunction")
    val filter: (DiscoveredDevice2) -> FilterResult = { device ->
        when (shouldAccept.invoke(device)) {
            true -> FilterResult.ACCEPT
            false -> FilterResult.NOT_MATCH
        }
    }

    /**
     * Only hasProductNumberAfter sets a ruleIdentifier; acceptAllAfter leaves it null.
     * TextUtils.isEmpty treats both a null and an empty product number as missing.
     */
    companion object Factory {

        /**
         * @param minSecondsElapsed the minimum time allowed to pass before allowing any discovered
         * device to be acceptable
         */
        fun acceptAllAfter(minSecondsElapsed: Long): BasicAcceptRule = BasicAcceptRule(
            shouldAccept = { true },
            minSecondsElapsed = minSecondsElapsed
        )

        /**
         * Accept any device with a product number listed after [minSecondsElapsed] elapsed time
         */
        fun hasProductNumberAfter(minSecondsElapsed: Long): BasicAcceptRule = BasicAcceptRule(
            shouldAccept = { device -> !TextUtils.isEmpty(device.productNumber) },
            minSecondsElapsed = minSecondsElapsed,
            ruleIdentifier = "HasAnyProductNumber"
        )
    }
}
