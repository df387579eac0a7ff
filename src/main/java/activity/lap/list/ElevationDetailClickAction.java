/*
 * A click callback that opens the elevation detail screen. It carries the activity type along with
 * the details and summary metrics captured at construction, and the hosting details screen
 * supplies the context and starts the new screen.
 */
package activity.lap.list;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.ElevationDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElevationDetailClickAction
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final BrimeTixDetailsActivity activity;
    public final ActivityType type;
    public final ActivityDetails details;
    public final ActivitySummaryMetrics metrics;

    /**
     * All four values are stored as given with no null check, and they are read only when invoke
     * runs.
     */
    public ElevationDetailClickAction(BrimeTixDetailsActivity brimeTixDetailsActivity, ActivityType activityType, ActivityDetails activityDetails, ActivitySummaryMetrics activitySummaryMetrics) {
        super(1);
        this.activity = brimeTixDetailsActivity;
        this.type = activityType;
        this.details = activityDetails;
        this.metrics = activitySummaryMetrics;
    }

    @Override
    public Unit invoke(View view) {
        // Rejects a null view before launching anything; the view itself is not otherwise used.
        Intrinsics.checkNotNullParameter(view, "it");
        // Unlike the cadence and speed actions, this one passes the type on too, so the elevation
        // screen receives it alongside details and metrics.
        this.activity.startActivity(ElevationDetailActivity.Companion.createIntent(this.activity, this.type, this.details, this.metrics));
        return Unit.INSTANCE;
    }
}
