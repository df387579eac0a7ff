/*
 * A click callback that opens a pace detail screen, choosing between a swimming-specific screen
 * and the general one by the activity type stored at construction. Both branches pass the same
 * type, metrics and details, though in a different argument order, and the hosting details screen
 * starts whichever screen is chosen.
 */
package activity.lap.list;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.PaceDetailActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.SwimPaceDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaceDetailClickAction
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final BrimeTixDetailsActivity activity;
    public final ActivityType type;
    public final ActivitySummaryMetrics metrics;
    public final ActivityDetails details;

    public PaceDetailClickAction(BrimeTixDetailsActivity brimeTixDetailsActivity, ActivityType activityType, ActivitySummaryMetrics activitySummaryMetrics, ActivityDetails activityDetails) {
        super(1);
        this.activity = brimeTixDetailsActivity;
        this.type = activityType;
        this.metrics = activitySummaryMetrics;
        this.details = activityDetails;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Only Swimming takes the swim branch; any other type, including null, goes to the general
        // pace screen, since == on an enum compares references and never throws.
        if (this.type == ActivityType.Swimming) {
            // The swim screen's factory takes metrics before details and the type last.
            this.activity.startActivity(SwimPaceDetailActivity.Companion.createIntent(this.activity, this.metrics, this.details, this.type));
        } else {
            // The general pace factory takes the type first, then details, then metrics, the same
            // order the elevation action uses.
            this.activity.startActivity(PaceDetailActivity.Companion.createIntent(this.activity, this.type, this.details, this.metrics));
        }
        return Unit.INSTANCE;
    }
}
