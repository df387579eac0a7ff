/*
 * Zero-argument function that finds the steps_summary_card view in the host StepsSummaryRow on
 * every call and casts it to CardView, so a differently typed view fails.
 */
package app.ui.steps.summary;

import androidx.cardview.widget.CardView;

import com.garmin.android.apps.vivokid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StepsSummaryCardProvider extends Lambda<CardView> implements Function0<CardView> {
    public final StepsSummaryRow host;

    public StepsSummaryCardProvider(StepsSummaryRow stepsSummaryRow) {
        super(0);
        this.host = stepsSummaryRow;
    }

    @Override
    public CardView invoke() {
        return (CardView) this.host.findViewById(R.id.steps_summary_card);
    }
}
