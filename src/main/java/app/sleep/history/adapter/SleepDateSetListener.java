/*
 * Applies a date picked in a DatePickerDialog to EditSleepActivity. It stores the date and
 * refreshes the date view. It then moves the sleep and wake times onto that date with their time
 * of day kept. If sleep would then fall after waking, sleep is moved back one day.
 */
package app.sleep.history.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.EditSleepActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public final class SleepDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final EditSleepActivity activity;

  public SleepDateSetListener(EditSleepActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    // The picker's month is zero-based
    LocalDate newDate = new LocalDate(year, month + 1, dayOfMonth);
    activity.selectedDate = newDate;
    activity.updateDateView();
    // The time of day comes from the current sleep time's millis of day added to the new date's
    // midnight, so 22:00 stays 22:00 on the new date.
    LocalDateTime newTime = newDate.toDateTimeAtStartOfDay().toLocalDateTime().plusMillis(EditSleepActivity.getSleepTime(activity).getMillisOfDay());
    activity.sleepTime = newTime;
    newTime = newDate.toDateTimeAtStartOfDay().toLocalDateTime().plusMillis(EditSleepActivity.getWakeTime(activity).getMillisOfDay());
    activity.wakeTime = newTime;
    // Sleep began on the day before waking up
    if (EditSleepActivity.getSleepTime(activity).compareTo(EditSleepActivity.getWakeTime(activity)) > 0) {
      activity.sleepTime = EditSleepActivity.getSleepTime(activity).minusDays(1);
    }
  }
}
