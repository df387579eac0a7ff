/*
 * Holds three ordinal-to-case-number tables for ChartType, each backing its own int switch. The
 * five listed types get numbers 1 to 5 in every table, but the order differs, so case labels must
 * be read against the right table.
 */
package activity.cadence.chart;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView;

public final class ChartTypeSwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType;
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$;
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$$;
  static {
    // The first table orders Pace, Speed, SwimPace, Elevation, Cadence, so Speed is 2 here but 3
    // in the other two. Slots for unlisted types stay 0 in all three.
    int[] iArr = new int[BrimeTixChartView.ChartType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType = iArr;
    iArr[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
    iArr[BrimeTixChartView.ChartType.Speed.ordinal()] = 2;
    iArr[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 3;
    iArr[BrimeTixChartView.ChartType.Elevation.ordinal()] = 4;
    iArr[BrimeTixChartView.ChartType.Cadence.ordinal()] = 5;
    // The second and third tables have identical contents yet are separate arrays, so changing one
    // does not change the other.
    int[] iArr2 = new int[BrimeTixChartView.ChartType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$ = iArr2;
    iArr2[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
    iArr2[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 2;
    iArr2[BrimeTixChartView.ChartType.Speed.ordinal()] = 3;
    iArr2[BrimeTixChartView.ChartType.Elevation.ordinal()] = 4;
    iArr2[BrimeTixChartView.ChartType.Cadence.ordinal()] = 5;
    // The third table repeats the second's numbering; a switch reading it must use the same case
    // numbers, e.g. Speed as 3.
    int[] iArr3 = new int[BrimeTixChartView.ChartType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$$ = iArr3;
    iArr3[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
    iArr3[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 2;
    iArr3[BrimeTixChartView.ChartType.Speed.ordinal()] = 3;
    iArr3[BrimeTixChartView.ChartType.Elevation.ordinal()] = 4;
    iArr3[BrimeTixChartView.ChartType.Cadence.ordinal()] = 5;
  }
}
