/*
 * Runnable that calls invalidate on the held BrimeTixLineChart each time it runs, requesting a
 * redraw.
 */
package activity.cadence.chart;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixLineChart;

public final class LineChartInvalidator implements Runnable {
    public final BrimeTixLineChart chart;

    public LineChartInvalidator(BrimeTixLineChart brimeTixLineChart) {
        this.chart = brimeTixLineChart;
    }

    public final void run() {
        this.chart.invalidate();
    }
}
