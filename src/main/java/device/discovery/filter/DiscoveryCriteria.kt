/*
 * Bundles the ordered rules, native BLE ScanFilters and scan mode for one discovery run, and
 * rejects invalid rule sets at construction. The factory puts an ExcludedMacRule ahead of the
 * caller's rules, so in list order it is tried before them. Equality and hashing cover the three
 * fields.
 */
package device.discovery.filter

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.Build
import app.rule.BasicAcceptRule
import app.rule.DiscoveryRule
import app.rule.ExcludedMacRule

class DiscoveryCriteria(
    val rules: List<DiscoveryRule> = listOf(BasicAcceptRule.acceptAllAfter(0)),
    val nativeFilters: List<ScanFilter> = emptyList(),
    val scanMode: Int = defaultScanMode
) {

    /**
     * Reads the exclusions back from the first ExcludedMacRule in rules; the result is empty if
     * there is none.
     */
    val excludedMacAddresses: Collection<String>
        get() = (rules.firstOrNull { it is ExcludedMacRule } as? ExcludedMacRule)?.excludedMacAddresses
            ?: emptyList()

    init {
        require(rules.isNotEmpty()) { "Must supply at least one rule" }
        require(rules.all { it.thresholdSeconds >= 0 }) { "All rules must have non-negative threshold seconds" }
        // The 30-second cap bounds how long the CriteriaFilterer recheck timer runs, since that
        // timer lasts until the longest threshold.
        require(rules.all { it.thresholdSeconds <= 30 }) { "All rules must be active at 30 seconds" }
    }


    companion object {
        fun create(
            excludedMacAddresses: Collection<String>,
            rules: List<DiscoveryRule>,
            nativeFilters: List<ScanFilter>,
            scanMode: Int
        ): DiscoveryCriteria {
            // This is checked here because the prepended ExcludedMacRule would otherwise let an
            // empty caller list pass the constructor's check.
            require(rules.isNotEmpty()) { "Must supply at least one rule" }
            val combinedRules = mutableListOf<DiscoveryRule>().apply {
                add(ExcludedMacRule(excludedMacAddresses))
                addAll(rules)
            }
            return DiscoveryCriteria(combinedRules, nativeFilters, scanMode)
        }
        val defaultScanMode: Int
            get(){
                // Evaluated on every read, by API level: 28 and up gives low latency, 24 to 27
                // gives balanced, and below 24 gives low power. For example, API 26 yields
                // BALANCED.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ScanSettings.SCAN_MODE_LOW_LATENCY
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ScanSettings.SCAN_MODE_BALANCED
                } else {
                    ScanSettings.SCAN_MODE_LOW_POWER
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveryCriteria) return false

        return rules == other.rules
                && nativeFilters == other.nativeFilters
                && scanMode == other.scanMode
    }

    override fun hashCode(): Int {
        var result = rules.hashCode()
        result = 31 * result + nativeFilters.hashCode()
        result = 31 * result + scanMode
        return result
    }

    override fun toString(): String {
        return "DiscoveryCriteria(rules=$rules, nativeFilters=$nativeFilters, scanMode=$scanMode)"
    }
}
