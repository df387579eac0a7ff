/*
 * Holds four int tables, each indexed by an enum ordinal and giving a small case number, with 0
 * for any constant not set. Two tables cover ChartType and carry identical values; two cover
 * ActivityType and differ in their second entry. All are filled once, in the static initializer
 * when the class loads, and nothing in this class writes them afterwards.
 */
package app.stats.pace;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView;

public final class ChartSwitchMaps {
    /**
     * Created at declaration, so it exists before the static block below writes into it.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType = new int[BrimeTixChartView.ChartType.values().length];
    /**
     * Blank final: the static block must assign it exactly once, before any of its entries are
     * set.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType[BrimeTixChartView.ChartType.Speed.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType[BrimeTixChartView.ChartType.Elevation.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType[BrimeTixChartView.ChartType.Cadence.ordinal()] = 5;
        // Running reads 1 here and Walking 2; in the next table Walking reads 0 and Cycling reads
        // 2, so Walking and Cycling are the entries that differ between the two.
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType = new int[ActivityType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Running.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Walking.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$ = new int[ActivityType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Running.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Cycling.ordinal()] = 2;
        // Second ChartType table, filled with the same five values as the first: Pace 1, SwimPace
        // 2, Speed 3, Elevation 4, Cadence 5; any other chart type reads 0.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$ = new int[BrimeTixChartView.ChartType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$[BrimeTixChartView.ChartType.Pace.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$[BrimeTixChartView.ChartType.SwimPace.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$[BrimeTixChartView.ChartType.Speed.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$[BrimeTixChartView.ChartType.Elevation.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$dashboard$dramevia$brimetix$charts$BrimeTixChartView$ChartType$[BrimeTixChartView.ChartType.Cadence.ordinal()] = 5;
    }
}
