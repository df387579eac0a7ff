/*
 * Contract for a concrete map: it accepts polyline data, possibly null, and a display type, and it
 * names three loading states.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

import app.brimetix.map.PolylineMapDisplayData

interface PolylineMapFragment {
    fun setPolylineData(data: PolylineMapDisplayData?)
    fun setDisplayType(value: MapDisplayType)

    enum class LoadingState {
        None,
        Loading,
        Finished
    }
}
