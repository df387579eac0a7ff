/*
 * Turns chart axis values into sleep quality labels for SleepGraphDailyView. The exact values 1, 2
 * and 3 become the deep, light and awake strings from the view's resources, and every other value
 * gives an empty string.
 */
package app.sleep.history.adapter;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepGraphDailyView;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class SleepQualityFormatter extends ValueFormatter {
    public final SleepGraphDailyView view;

    public SleepQualityFormatter(SleepGraphDailyView view, float minValue, float maxValue) {
        super();
        this.view = view;
    }

    @Override
    public String getFormattedValue(float value) {
        String s;
        // The exact float comparison only matches whole values, so a value such as 1.5 or 0.999
        // gets no label.
        if (value == 1.0f) {
            s = view.getResources().getString(R.string.sleep_quality_deep);
        } else if (value == 2.0f) {
            s = view.getResources().getString(R.string.sleep_quality_light);
        } else if (value == 3.0f) {
            s = view.getResources().getString(R.string.sleep_quality_awake);
        } else {
            s = "";
        }
        return s;
    }
}
