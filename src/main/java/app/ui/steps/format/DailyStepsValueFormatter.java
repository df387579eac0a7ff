/*
 * Formats a step count as compact thousands text for the daily steps chart, using the chart's
 * context to resolve the label resource.
 */
package app.ui.steps.format;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts.DailyStepsChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

public final class DailyStepsValueFormatter extends ValueFormatter {
    public final DailyStepsChart chart;

    public DailyStepsValueFormatter(DailyStepsChart dailyStepsChart, float stepsLimit, Integer goalSteps) {
        this.chart = dailyStepsChart;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        // value in thousands, rounded
        int thousands = MathKt.roundToInt(value / 1000.0);
        // Counts under 500 round to 0, e.g. 499 gives 0.499 and then 0, so a plain localized "0"
        // is returned instead of a compact label.
        if (thousands == 0) {
            String format = NumberFormat.getIntegerInstance().format(0L);
            Intrinsics.checkNotNullExpressionValue(format, "NumberFormat.getIntegerInstance().format(0)");
            return format;
        }
        // 1500000 becomes 1500, grouped as "1,500" in a US locale, then placed into the
        // compact_thousands string.
        String string = this.chart.getContext().getString(R.string.compact_thousands, NumberFormat.getIntegerInstance().format(Integer.valueOf(thousands)));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026erInstance().format(num))");
        return string;
    }
}
