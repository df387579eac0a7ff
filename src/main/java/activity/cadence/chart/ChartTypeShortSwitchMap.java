/*
 * Numbers only the Pace and SwimPace chart types, as 1 and 2, by ordinal for an int switch. Every
 * other ChartType slot stays 0, so it matches neither numbered case.
 */
package activity.cadence.chart;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView;

public final class ChartTypeShortSwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType;
  static {
    int[] iArr = new int[BrimeTixChartView.ChartType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType = iArr;
    iArr[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
    iArr[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 2;
  }
}
