/*
 * Zero-argument function that finds the steps_summary_first_label view in the host StepsSummaryRow
 * on every call and casts it to TextView. A missing id yields null.
 */
package app.ui.steps.summary;

import android.widget.TextView;

import com.garmin.android.apps.vivokid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepsSummaryFirstLabelProvider extends Lambda<TextView> implements Function0<TextView> {
    public final StepsSummaryRow host;

    public StepsSummaryFirstLabelProvider(StepsSummaryRow stepsSummaryRow) {
        super(0);
        this.host = stepsSummaryRow;
    }

    @Override
    public TextView invoke() {
        return (TextView) this.host.findViewById(R.id.steps_summary_first_label);
    }
}
