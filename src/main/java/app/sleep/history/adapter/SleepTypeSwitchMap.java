/*
 * Maps each SleepUtil.SleepType ordinal to a case number: Deep 1, Light 2, Awake 3. Two arrays
 * hold identical contents, each sized from SleepType.values().length and filled once in the static
 * initializer. A SleepType that isn't listed keeps 0, so a lookup on it matches none of these
 * cases.
 */
package app.sleep.history.adapter;

import com.garmin.android.apps.vivokid.util.SleepUtil;

public final class SleepTypeSwitchMap {
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType = new int[SleepUtil.SleepType.values().length];
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType$;

  static {
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType[SleepUtil.SleepType.Deep.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType[SleepUtil.SleepType.Light.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType[SleepUtil.SleepType.Awake.ordinal()] = 3;
    // The second array is final with no initializer, so it is created here before its entries are
    // written.
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType$ = new int[SleepUtil.SleepType.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType$[SleepUtil.SleepType.Deep.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType$[SleepUtil.SleepType.Light.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$util$SleepUtil$SleepType$[SleepUtil.SleepType.Awake.ordinal()] = 3;
  }
}
