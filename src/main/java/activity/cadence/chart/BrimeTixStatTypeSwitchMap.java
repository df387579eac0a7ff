/*
 * Gives each listed StatType constant a case number by ordinal so a switch can branch on an int.
 * The array is sized to all constants, and any constant not listed keeps 0.
 */
package activity.cadence.chart;

import com.garmin.android.apps.vivokid.util.BrimeTixUtil;

public final class BrimeTixStatTypeSwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$util$BrimeTixUtil$StatType;
  static {
    int[] iArr = new int[BrimeTixUtil.StatType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$util$BrimeTixUtil$StatType = iArr;
    iArr[BrimeTixUtil.StatType.Pace.ordinal()] = 1;
    iArr[BrimeTixUtil.StatType.SwimPace.ordinal()] = 2;
    iArr[BrimeTixUtil.StatType.Speed.ordinal()] = 3;
    iArr[BrimeTixUtil.StatType.Elevation.ordinal()] = 4;
    iArr[BrimeTixUtil.StatType.Cadence.ordinal()] = 5;
  }
}
