/*
 * Maps each HistoricalTabPickerActivity.Tab ordinal to a case number, with the same numbering as
 * HistoricalTabOrdinalMap: Day 1, Week 2, DoubleFortnight 3, Month 4, Year 5.
 */
package app.sleep.history.adapter;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;

public final class HistoricalTabSwitchMap {
  /**
   * Sized from Tab.values().length, so every ordinal indexes safely; for example,
   * map[Tab.Year.ordinal()] gives 5, and an unassigned Tab gives 0.
   */
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab = new int[HistoricalTabPickerActivity.Tab.values().length];

  static {
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Day.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Week.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.DoubleFortnight.ordinal()] = 3;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Month.ordinal()] = 4;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Year.ordinal()] = 5;
  }
}
