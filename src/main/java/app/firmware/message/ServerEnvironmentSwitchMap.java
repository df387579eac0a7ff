/*
 * Maps each server environment's ordinal to a case number from 1 to 6, so a switch over
 * environments can branch on plain ints. The array is sized from the enum's values at class load.
 * Any constant not set below keeps 0.
 */
package app.firmware.message;

import com.garmin.android.apps.vivokid.util.ServerUtil;

public final class ServerEnvironmentSwitchMap {
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment = new int[ServerUtil.ServerEnvironment.values().length];

  static {
    // For example, PROD maps to 1 and DEV maps to 6.
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.PROD.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.DEMO.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.KC3.ordinal()] = 3;
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.TEST.ordinal()] = 4;
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.TEST_EXTERNAL.ordinal()] = 5;
    $SwitchMap$com$garmin$android$apps$vivokid$util$ServerUtil$ServerEnvironment[ServerUtil.ServerEnvironment.DEV.ordinal()] = 6;
  }
}
