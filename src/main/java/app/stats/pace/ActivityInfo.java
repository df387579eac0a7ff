/*
 * Contract for a displayable activity measure: title and unit as resource ids or text, value
 * formatting, boxed Integer bounds, a step resource id and a decimal-place count.
 */
package app.stats.pace;

import android.content.Context;

import com.garmin.android.apps.vivokid.util.MeasurementSystem;

public interface ActivityInfo {
    int getTitleResId();

    int getUnitResId();

    String getUnit(Context context);

    String formatValue(Context context, MeasurementSystem measurementSystem);

    CharSequence getTitle(Context context);

    String formatWithSuffix(Context context, String value);

    Integer getMaximum();

    Integer getMinimum();

    int getStepResId();

    int getDecimalPlaces();
}
