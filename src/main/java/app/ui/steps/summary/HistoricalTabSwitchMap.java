/*
 * Numbers only the Week, DoubleFortnight and Month tabs, 1 to 3, for an int switch. Day, Year and
 * any other tab keep 0, so they match none of those cases.
 */
package app.ui.steps.summary;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;

public final class HistoricalTabSwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab;
  static {
    int[] iArr = new int[HistoricalTabPickerActivity.Tab.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab = iArr;
    iArr[HistoricalTabPickerActivity.Tab.Week.ordinal()] = 1;
    iArr[HistoricalTabPickerActivity.Tab.DoubleFortnight.ordinal()] = 2;
    iArr[HistoricalTabPickerActivity.Tab.Month.ordinal()] = 3;
  }
}
