/*
 * Applies a freshly fetched device battery level after a sync. An UNKNOWN reading is ignored, and
 * any other level is compared with the one stored for the device. Only a change is written to the
 * device table and announced through a battery-status broadcast carrying the kid id; a failed
 * fetch changes nothing.
 */
package app.broadcastreceivers;

import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.google.common.util.concurrent.FutureCallback;

import app.device.dao.LegacyDeviceDataDao;
import core.kid.KidProfile2;

public class BatteryStatusCallback implements FutureCallback<WellnessDeviceInfo> {

    public final Context context;
    public final KidProfile2 kid;
    public final long deviceId;

    public BatteryStatusCallback(final DeviceSyncBroadcastReceiver kidBroadcastReceiver, final long deviceId,
                                     final KidProfile2 kid, final Context context) {
        this.deviceId = deviceId;
        this.kid = kid;
        this.context = context;
    }

    @Override
    public void onSuccess(final WellnessDeviceInfo result) {
        final WellnessDeviceInfo.BatteryStatus databaseBatteryStatus = result.getBatteryStatus();
        if (databaseBatteryStatus != WellnessDeviceInfo.BatteryStatus.UNKNOWN) {
            final DeviceData device = LegacyDeviceDataDao.getDeviceByDeviceId(deviceId);
            // A missing device record or stored status counts as UNKNOWN, so the first known
            // reading for a device always differs and is saved.
            final WellnessDeviceInfo.BatteryStatus previousBatteryStatus = device != null && device.getBatteryStatus() != null ? device.getBatteryStatus().getLevel() : WellnessDeviceInfo.BatteryStatus.UNKNOWN;

            if (previousBatteryStatus != databaseBatteryStatus) {
                // Update database & send update alert.
                LegacyDeviceDataDao.Companion.updateBatteryStatus(deviceId, databaseBatteryStatus);
                Intent intent = new Intent();
                intent.setAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.BATTERY_STATUS_UPDATED");
                // Receivers tell which kid's device changed by this id extra.
                intent.putExtra("kidIdKey", kid.getId());
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Do nothing when battery status cannot be acquired.
    }
}
