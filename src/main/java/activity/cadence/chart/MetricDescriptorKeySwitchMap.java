/*
 * Numbers the SumDistance and SumDuration metric keys 1 and 2 by ordinal for an int switch. Every
 * other MetricDescriptorKey keeps 0 and matches neither case.
 */
package activity.cadence.chart;

import com.garmin.android.apps.vivokid.network.dto.activity.MetricDescriptorKey;

public final class MetricDescriptorKeySwitchMap {
  public static final /* synthetic */ int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$MetricDescriptorKey;
  static {
    int[] iArr = new int[MetricDescriptorKey.values().length];
    $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$MetricDescriptorKey = iArr;
    iArr[MetricDescriptorKey.SumDistance.ordinal()] = 1;
    iArr[MetricDescriptorKey.SumDuration.ordinal()] = 2;
  }
}
