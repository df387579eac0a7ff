/*
 * A plain click listener that opens the route map screen for an activity. It holds the hosting
 * details screen, the route polyline and the lap data given at construction, and passes them into
 * the map screen's intent on each click.
 */
package activity.lap.list;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityLaps;
import com.garmin.android.apps.vivokid.network.dto.activity.GeoPolyline;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.PolylineMapActivity;

public final class PolylineMapClickListener
implements View.OnClickListener {
    public final BrimeTixDetailsActivity activity;
    public final GeoPolyline polyline;
    public final ActivityLaps laps;

    public PolylineMapClickListener(BrimeTixDetailsActivity brimeTixDetailsActivity, GeoPolyline geoPolyline, ActivityLaps activityLaps) {
        this.activity = brimeTixDetailsActivity;
        this.polyline = geoPolyline;
        this.laps = activityLaps;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so no argument check runs before the launch, unlike the
        // Lambda-based actions.
        this.activity.startActivity(PolylineMapActivity.Companion.createIntent(this.activity, this.polyline, this.laps));
    }
}
