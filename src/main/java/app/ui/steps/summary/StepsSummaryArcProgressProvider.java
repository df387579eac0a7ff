/*
 * Zero-argument function that looks up the steps_summary_arc_progress view inside the host
 * StepsSummaryRow on each call and casts it to SummaryArcProgressView. A view of another type
 * fails the cast.
 */
package app.ui.steps.summary;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.graphs.SummaryArcProgressView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepsSummaryArcProgressProvider extends Lambda<SummaryArcProgressView> implements Function0<SummaryArcProgressView> {
    public final StepsSummaryRow host;

    public StepsSummaryArcProgressProvider(StepsSummaryRow stepsSummaryRow) {
        super(0);
        this.host = stepsSummaryRow;
    }

    @Override
    public SummaryArcProgressView invoke() {
        return (SummaryArcProgressView) this.host.findViewById(R.id.steps_summary_arc_progress);
    }
}
