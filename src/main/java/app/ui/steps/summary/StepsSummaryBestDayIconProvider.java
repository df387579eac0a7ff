/*
 * Zero-argument function that finds the steps_summary_best_day_icon view in the host
 * StepsSummaryRow each time it is called and casts it to ImageView.
 */
package app.ui.steps.summary;

import android.widget.ImageView;

import com.garmin.android.apps.vivokid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepsSummaryBestDayIconProvider extends Lambda<ImageView> implements Function0<ImageView> {
    public final StepsSummaryRow host;

    public StepsSummaryBestDayIconProvider(StepsSummaryRow stepsSummaryRow) {
        super(0);
        this.host = stepsSummaryRow;
    }

    @Override
    public ImageView invoke() {
        return (ImageView) this.host.findViewById(R.id.steps_summary_best_day_icon);
    }
}
