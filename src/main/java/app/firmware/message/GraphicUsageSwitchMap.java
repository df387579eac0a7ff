/*
 * Maps each usage type's ordinal to a small case number, so a switch over usage types can test
 * plain ints.
 */
package app.firmware.message;

import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord;

public final class GraphicUsageSwitchMap {
  public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$sync$messaging$GraphicRecord$UsageType = new int[GraphicRecord.UsageType.values().length];

  static {
    // StepPage, LevelPage and WatchFace get 1, 2 and 3, and any other constant keeps 0.
    $SwitchMap$com$garmin$android$apps$vivokid$sync$messaging$GraphicRecord$UsageType[GraphicRecord.UsageType.StepPage.ordinal()] = 1;
    $SwitchMap$com$garmin$android$apps$vivokid$sync$messaging$GraphicRecord$UsageType[GraphicRecord.UsageType.LevelPage.ordinal()] = 2;
    $SwitchMap$com$garmin$android$apps$vivokid$sync$messaging$GraphicRecord$UsageType[GraphicRecord.UsageType.WatchFace.ordinal()] = 3;
  }
}
