package app.brimetix.map;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.MapDisplayType;

/**
 * Told by MapTypePopup when the user picks another map type: the old type, then the new one.
 */
public interface PolylineMapObserver {
    void applyDisplayType(MapDisplayType oldType, MapDisplayType newType);
}
