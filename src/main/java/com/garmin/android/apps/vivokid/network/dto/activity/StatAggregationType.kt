package com.garmin.android.apps.vivokid.network.dto.activity

/**
 * Aggregation types for stats
 */
enum class StatAggregationType {
    /**
     * Entries run from the shortest period to the open-ended lifetime total.
     */
    Daily,
    Weekly,
    Monthly,
    Yearly,
    Lifetime
}
