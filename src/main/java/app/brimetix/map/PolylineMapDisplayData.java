/*
 * Pairs a route polyline with optional lap endpoints for drawing on a map. Equality, hashing and
 * text output are all derived from these two fields.
 */
package app.brimetix.map;

import com.garmin.android.apps.vivokid.network.dto.activity.GeoPolyline;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PolylineMapDisplayData {

    public GeoPolyline polyline;
    /**
     * This list may be null; equals and hashCode treat a null list as matching only another null.
     */
    public List<PolylineMapLapEndpoint> laps;

    public PolylineMapDisplayData(GeoPolyline polyline, List<PolylineMapLapEndpoint> laps) {
        // A null polyline is rejected only here; since the field stays public and mutable,
        // hashCode and equals still allow for null.
        Intrinsics.checkParameterIsNotNull(polyline, "polyline");
        this.polyline = polyline;
        this.laps = laps;
    }

    @Override
    public String toString() {
        return "PolylineMapDisplayData(polyline=" + this.polyline + ", laps=" + this.laps + ")";
    }

    @Override
    public int hashCode() {
        int result = polyline != null ? polyline.hashCode() : 0;
        // Combines the two hashes as 31 * polyline hash + laps hash, with null counting as 0. For
        // example, hashes 2 and 5 give 67.
        result *= 31;
        List<PolylineMapLapEndpoint> laps = this.laps;
        result += laps != null ? laps.hashCode() : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true right away; otherwise both fields must match under areEqual, which
        // counts two nulls as equal.
        if (this != other) {
            if (other instanceof PolylineMapDisplayData) {
                PolylineMapDisplayData data = (PolylineMapDisplayData) other;
                if (Intrinsics.areEqual(this.polyline, data.polyline) && Intrinsics.areEqual(this.laps, data.laps)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
