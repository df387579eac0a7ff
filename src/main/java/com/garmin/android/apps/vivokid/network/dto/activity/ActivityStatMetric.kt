package com.garmin.android.apps.vivokid.network.dto.activity

import g.j.a.o

/**
 * ActivityStats parcels these constants by name, so renaming one breaks reading existing parcels.
 */
enum class ActivityStatMetric {
    @o(name = "distance") Distance,
    @o(name = "duration") Duration;
}
