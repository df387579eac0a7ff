/*
 * Callback receiving a picked time with its day-of-week number.
 */
package app.ui.timepicker;

import org.joda.time.LocalTime;

public interface OnTimePickedListener {
    void onTimePicked(int dayOfWeek, LocalTime time);
}
