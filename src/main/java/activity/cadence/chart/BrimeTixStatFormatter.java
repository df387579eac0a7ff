/*
 * Turns a chart value into display text, chosen by the stat type fixed at construction.
 * getFormattedValue switches on that type. Cadence becomes a grouped whole number, and pace and
 * swim pace become elapsed time. Elevation and speed are handed to BrimeTixUtil helpers that need
 * the held context.
 */
package activity.cadence.chart;

import android.content.Context;
import android.text.format.DateUtils;

import com.garmin.android.apps.vivokid.util.BrimeTixUtil;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

import kotlin.NoWhenBranchMatchedException;

public final class BrimeTixStatFormatter extends ValueFormatter {
    public final Context context;
    public final BrimeTixUtil.StatType statType;

    /**
     * Both arguments are checked first, so a null type or context throws here rather than later
     * inside getFormattedValue.
     */
    public BrimeTixStatFormatter(BrimeTixUtil.StatType statType, Context context) {
        Intrinsics.checkParameterIsNotNull(statType, "statType");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.statType = statType;
        this.context = context;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        String formattedValue;
        switch (this.statType) {
            case Cadence:
                // Rounds half up before grouping, e.g. 1234.5 gives 1235, shown as "1,235" in a US
                // locale.
                formattedValue = NumberFormat.getIntegerInstance().format(Integer.valueOf(MathKt.roundToInt((double) value)));
                Intrinsics.checkNotNullExpressionValue(formattedValue, "NumberFormat.getIntegerI\u2026ormat(value.roundToInt())");
                break;
            case Elevation:
                formattedValue = BrimeTixUtil.Companion.formatElevationValue(this.context, value);
                break;
            case Pace:
            case SwimPace:
                // The value is taken as seconds: 325.4 rounds to 325 and shows as "05:25".
                formattedValue = DateUtils.formatElapsedTime(MathKt.roundToLong((double) value));
                Intrinsics.checkNotNullExpressionValue(formattedValue, "DateUtils.formatElapsedTime(value.roundToLong())");
                break;
            case Speed:
                formattedValue = BrimeTixUtil.Companion.formatSpeedValue(this.context, value);
                break;
            // Reached only for a type outside the five handled cases.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return formattedValue;
    }
}
