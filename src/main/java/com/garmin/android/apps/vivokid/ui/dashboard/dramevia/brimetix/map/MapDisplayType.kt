/*
 * Three map styles, which GooglePolylineMapFragment maps to Google map types.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

enum class MapDisplayType {
    Standard,
    Satellite,
    Hybrid
}
