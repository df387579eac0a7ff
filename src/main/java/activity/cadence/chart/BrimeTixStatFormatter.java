package activity.cadence.chart;

import android.content.Context;
import android.text.format.DateUtils;

import com.garmin.android.apps.vivokid.util.BrimeTixUtil;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

import kotlin.NoWhenBranchMatchedException;

/**
 * Formats chart values according to the stat type fixed at construction. Both the stat type and
 * the context are checked once, in the constructor.
 */
public final class BrimeTixStatFormatter extends ValueFormatter {
    public final Context context;
    public final BrimeTixUtil.StatType statType;

    public BrimeTixStatFormatter(BrimeTixUtil.StatType statType2, Context context2) {
        Intrinsics.checkParameterIsNotNull(statType2, "statType");
        Intrinsics.checkParameterIsNotNull(context2, "context");
        this.statType = statType2;
        this.context = context2;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f2) {
        String formatSpeedValue;
        switch (this.statType) {
            case Cadence:
                // The integer instance adds locale digit grouping and prints no decimals.
                formatSpeedValue = NumberFormat.getIntegerInstance().format(Integer.valueOf(MathKt.roundToInt((double) f2)));
                Intrinsics.checkNotNullExpressionValue(formatSpeedValue, "NumberFormat.getIntegerI\u2026ormat(value.roundToInt())");
                break;
            case Elevation:
                formatSpeedValue = BrimeTixUtil.Companion.formatElevationValue(this.context, f2);
                break;
            case Pace:
            case SwimPace:
                // formatElapsedTime reads its argument as seconds, so 330 shows as 05:30. Pace and
                // SwimPace share this format.
                formatSpeedValue = DateUtils.formatElapsedTime(MathKt.roundToLong((double) f2));
                Intrinsics.checkNotNullExpressionValue(formatSpeedValue, "DateUtils.formatElapsedTime(value.roundToLong())");
                break;
            case Speed:
                formatSpeedValue = BrimeTixUtil.Companion.formatSpeedValue(this.context, f2);
                break;
            default:
                // This is reached only for a StatType constant that no case above lists.
                throw new NoWhenBranchMatchedException();
        }
        return formatSpeedValue;
    }
}
