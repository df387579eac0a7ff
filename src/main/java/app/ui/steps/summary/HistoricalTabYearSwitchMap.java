/*
 * Numbers the Day, Week, DoubleFortnight, Month and Year tabs 1 to 5 by ordinal for an int switch.
 * The numbering is the same as HistoricalTabFullSwitchMap but sits in a separate array, so each
 * switch reads its own table. Any other tab stays 0.
 */
package app.ui.steps.summary;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;

public final class HistoricalTabYearSwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab;
  static {
    int[] iArr = new int[HistoricalTabPickerActivity.Tab.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab = iArr;
    iArr[HistoricalTabPickerActivity.Tab.Day.ordinal()] = 1;
    iArr[HistoricalTabPickerActivity.Tab.Week.ordinal()] = 2;
    iArr[HistoricalTabPickerActivity.Tab.DoubleFortnight.ordinal()] = 3;
    iArr[HistoricalTabPickerActivity.Tab.Month.ordinal()] = 4;
    iArr[HistoricalTabPickerActivity.Tab.Year.ordinal()] = 5;
  }
}
