/*
 * Zero-argument function that finds the steps_summary_dot_separator view in the host
 * StepsSummaryRow on every call. It returns the view as a plain View, with no cast.
 */
package app.ui.steps.summary;

import android.view.View;

import com.garmin.android.apps.vivokid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepsSummaryDotSeparatorProvider extends Lambda<View> implements Function0<View> {
    public final StepsSummaryRow host;

    public StepsSummaryDotSeparatorProvider(StepsSummaryRow stepsSummaryRow) {
        super(0);
        this.host = stepsSummaryRow;
    }

    @Override
    public View invoke() {
        return this.host.findViewById(R.id.steps_summary_dot_separator);
    }
}
