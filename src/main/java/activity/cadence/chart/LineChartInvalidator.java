package activity.cadence.chart;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixLineChart;

/**
 * Lets invalidate() on the line chart be passed wherever a Runnable is required. It holds the
 * chart until run.
 */
public final class LineChartInvalidator implements Runnable {
    public final /* synthetic */ BrimeTixLineChart this$0;

    public LineChartInvalidator(BrimeTixLineChart brimeTixLineChart) {
        this.this$0 = brimeTixLineChart;
    }

    public final void run() {
        this.this$0.invalidate();
    }
}
