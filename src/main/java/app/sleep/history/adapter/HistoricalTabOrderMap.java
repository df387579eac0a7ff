/*
 * Maps each HistoricalTabPickerActivity.Tab constant, by its ordinal, to a small case number, so
 * code can branch on a tab with a plain int lookup. Both arrays are filled once in the static
 * initializer with the same numbering, in which Day comes last: Week 1, DoubleFortnight 2, Month
 * 3, Year 4, Day 5.
 */
package app.sleep.history.adapter;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;

public final class HistoricalTabOrderMap {
  /**
   * Sized from Tab.values().length so every ordinal is a valid index; any Tab not assigned below
   * keeps the int default 0.
   */
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab = new int[HistoricalTabPickerActivity.Tab.values().length];
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$;

  static {
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Week.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.DoubleFortnight.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Month.ordinal()] = 3;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Year.ordinal()] = 4;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab[HistoricalTabPickerActivity.Tab.Day.ordinal()] = 5;
    // The second array is final with no initializer, so it has to be created here before its
    // entries are written; its entries match the first array's.
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$ = new int[HistoricalTabPickerActivity.Tab.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$[HistoricalTabPickerActivity.Tab.Week.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$[HistoricalTabPickerActivity.Tab.DoubleFortnight.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$[HistoricalTabPickerActivity.Tab.Month.ordinal()] = 3;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$[HistoricalTabPickerActivity.Tab.Year.ordinal()] = 4;
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$HistoricalTabPickerActivity$Tab$[HistoricalTabPickerActivity.Tab.Day.ordinal()] = 5;
  }
}
