/*
 * Reacts to device connection, sync and realtime broadcasts by updating stored connection state,
 * caches and banners, and by sending app broadcasts. A realtime message records active minutes and
 * steps for the device's kid and announces them at once. A finished sync restores the connected
 * state and triggers a battery check. On upload success it fetches the daily summary and movement
 * timeline together; ActivityTimelineCallback handles their combined result and calls back into
 * sendFitnessUpdate. Firmware transfer results then swap success and failure banners.
 */
package app.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.models.device.DeviceConnectionState;
import com.garmin.android.apps.vivokid.network.manager.ActivityTimelineDataManager;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.manager.WellnessDataManager;
import com.garmin.android.apps.vivokid.network.request.activitytimeline.MoveIQDailyDto;
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.garmin.android.apps.vivokid.util.KidActivityUtil;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.collect.Lists;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidActivityDao;
import app.cache.db.KidCache;
import app.device.gdi.PersistentServiceManager;
import app.managers.AppStatistics;
import app.managers.BannerQueue;
import app.util2.DeviceUtil;
import app.util2.Family2;
import app.util2.FlaggedValue;
import com.google.common.util.concurrent.Futures;
import core.kid.KidActivityResponse;
import core.kid.KidProfile2;

import java.util.List;

import org.joda.time.DateTime;

public class DeviceSyncBroadcastReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = DeviceSyncBroadcastReceiver.class.getSimpleName();
    /**
     * Built from the simple class name with no separator, e.g.
     * "DeviceSyncBroadcastReceiverSOFTWARE_UPDATE_FAILED"; combined with a kid it forms a banner
     * key, so the success and failure banners for one kid can dismiss each other.
     */
    public static final String SOFTWARE_UPDATE_FAILED_ACTION = LOG_TAG + "SOFTWARE_UPDATE_FAILED";
    public static final String SOFTWARE_UPDATE_SUCCEEDED_ACTION = LOG_TAG + "SOFTWARE_UPDATE_SUCCEEDED";
    /**
     * Lists the same five actions as DeviceEventReceiver.ALL_ACTIONS.
     */
    public static final List<String> BROADCASTS = Lists.newArrayList(new String[]{
            "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED",
            "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED",
            "DeviceSyncService.onRealTimeMessage",
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED",
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED"});
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            DeviceData device;
            KidProfile2 kid;
            if (intent.getAction().equals("DeviceSyncService.onRealTimeMessage")) {
                long realtimeDeviceId = intent.getLongExtra("DeviceSyncService.deviceId", -1);
                device = LegacyDeviceDataDao.getDeviceByDeviceId(realtimeDeviceId);
                if (device == null) return;
                kid = KidCache.getInstance().getKid(device.getKidId());
                if (kid == null) return;
                // A missing timestamp extra falls back to the current time, so the reading is
                // attributed to when it arrived.
                DateTime realtimeTimestamp = new DateTime(intent.getLongExtra("DeviceSyncService.realTimeTimestamp", DateTime.now().getMillis()));
                long steps = intent.getLongExtra("DeviceSyncService.realTimeSteps", 0);
                // Seconds become whole minutes by integer division, e.g. 150 seconds gives 2;
                // UnsignedInteger.valueOf throws IllegalArgumentException for a negative value or
                // one above 2^32 - 1, and the same holds for the steps below.
                UnsignedInteger activeMinutes = UnsignedInteger.valueOf(intent.getLongExtra("DeviceSyncService.realTimeActiveSeconds", 0) / 60L);
                // The returned flag tells whether the recorded minutes meet the kid's goal and is
                // forwarded in the broadcast below.
                FlaggedValue goalMetValue = KidActivityUtil.Companion.recordActiveMinutes(kid, activeMinutes, realtimeTimestamp);
                // Storing steps to cache.
                KidActivityDao.getInstance().saveSteps(kid.getId(), UnsignedInteger.valueOf(steps), realtimeTimestamp);
                // Send realtime data update.
                Intent intentReceivedRealtimeData = new Intent();
                intentReceivedRealtimeData.setAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED");
                intentReceivedRealtimeData.putExtra("kidIdKey", kid.getId());
                intentReceivedRealtimeData.putExtra("activityGoalMetKey", goalMetValue.enabled);
                context.sendBroadcast(intentReceivedRealtimeData);
                // Realtime handling ends here, so none of the connection-state or sync logic below
                // runs for it.
                return;
            }
            String action = intent.getAction();
            long deviceId = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", -1L);

            // The sync extra is tried first and the connection extra only when it is absent; an id
            // of 0 or below, including both missing, ends handling.
            if (deviceId == -1) {
                deviceId = intent.getLongExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", -1L);
            }
            if (deviceId <= 0) return;

            device = LegacyDeviceDataDao.getDeviceByDeviceId(deviceId);
            if (device == null) return;
            // kid may be null here; only the sync-finished case uses it, and that case returns
            // early when it is null.
            kid = KidCache.getInstance().getKid(device.getKidId());
            switch (action) {
                case "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED":
                    Logging.i(this, "*** DEVICE CONNECTED ***");
                    // 1 = connected
                    DeviceUtil.saveConnectionState(new DeviceConnectionState(1, deviceId));
                    break;
                case "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED":
                    Logging.i(this, "*** DEVICE DISCONNECTED ***");
                    DeviceUtil.removeConnectionState(deviceId);
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED":
                    Logging.i(this, "*** DEVICE SYNC STARTED ***");
                    // 2 = syncing
                    DeviceUtil.saveConnectionState(new DeviceConnectionState(2, deviceId));
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED":
                    Logging.i(this, "*** DEVICE SYNC FINISHED ***");
                    String macAddress = intent.getStringExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS");
                    // A sync for a device with no cached kid stops here, before the connection
                    // timer or any fetch is started.
                    if (kid == null) return;
                    // The timer is started on the persistent service's worker thread rather than
                    // in onReceive itself.
                    PersistentServiceManager.Companion.getInstance().runOnWorkerThread(service -> DeviceUtil.startConnectionTimer(macAddress, service));
                    // If we are currently syncing, then we are not disconnecting.
                    if (deviceId > 0 && DeviceUtil.getConnectionState(deviceId) == 2) {
                        DeviceUtil.saveConnectionState(new DeviceConnectionState(1, deviceId));

                        // Checking if any updated battery status came from GDI
                        ListenableFuture<WellnessDeviceInfo> batteryStatus = WellnessDataManager.getDeviceInfo(deviceId, kid);
                        // With directExecutor the callback runs on whichever thread completes the
                        // future.
                        FluentFuture.from(batteryStatus).addCallback(new BatteryStatusCallback(this, deviceId, kid, context), MoreExecutors.directExecutor());
                    }

                    // Now for the more substantial work.
                    int uploadStatus = intent.getIntExtra("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 1); // 0 = success.
                    // A missing status extra defaults to 1, so only an explicit 0 refreshes data
                    // and counts the sync.
                    if (uploadStatus == 0) {
                        final UnsignedInteger kidId = kid.getId();
                        final DateTime requestTime = DateTime.now();

                        // Summary and timeline data should be refreshed as well.
                        ListenableFuture<KidActivityResponse> kidActivitySummary = FamilyDataManager.getKidDailyActivitySummary(Family2.getFamilyId(), kidId, requestTime.getMillis());
                        ListenableFuture<MoveIQDailyDto> moveIQDaily = ActivityTimelineDataManager.getKidActivityTimeline(kid, requestTime.getMillis());
                        // A failed input shows up as null in the list instead of failing the whole
                        // future, keeping index 0 for the summary and 1 for the timeline as
                        // ActivityTimelineCallback expects.
                        FluentFuture.from(Futures.successfulAsList(kidActivitySummary, moveIQDaily))
                            .addCallback(new ActivityTimelineCallback(this, kidId, kid, requestTime, context), MoreExecutors.directExecutor());
                        String successfulAssetUpload = intent.getStringExtra("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON");
                        // A successful upload bumps the synced-times counter unless its reason is
                        // NO_ITEM_TO_PROCESS; a missing reason still counts.
                        if (!"NO_ITEM_TO_PROCESS".equals(successfulAssetUpload)) {
                            AppStatistics.getInstance().setDeviceSyncedTimes(AppStatistics.getInstance().getDeviceSyncedTimes() + 1);
                        }
                    }

                    // Firmware events.
                    int firmwarePushStatus = intent.getIntExtra("com.garmin.android.lib.connectdevicesync.EXTRA_SOFTWARE_TRANSFER_RESULT", 2);
                    // A missing transfer-result extra defaults to 2, which matches neither branch,
                    // so banners change only for an explicit 0 or 1.
                    if (firmwarePushStatus == 0) {
                        // If an available software version is stored, record it as the current software version now.
                        final DeviceData deviceData = LegacyDeviceDataDao.getDeviceByDeviceId(deviceId);
                        if (deviceData != null) {
                            final String availableSwVersion = deviceData.getAvailableSoftwareVersion();
                            if (availableSwVersion != null) {
                                // The available version is copied into the current version only
                                // when one is stored; otherwise the software version is left as it
                                // was.
                                LegacyDeviceDataDao.Companion.updateSoftwareVersion(deviceId, availableSwVersion);
                            }
                        }

                        // Dismissing the opposite banner first keeps a stale failure notice from
                        // showing next to the success one for the same kid.
                        BannerQueue.getInstance().dismiss(BannerQueue.bannerKey(SOFTWARE_UPDATE_FAILED_ACTION, kid));
                        BannerQueue.getInstance().postSuccess(BannerQueue.bannerKey(SOFTWARE_UPDATE_SUCCEEDED_ACTION, kid), context.getString(R.string.software_update_for_kid_complete, kid.getName()));
                    } else if (firmwarePushStatus == 1) {
                        // Mirrors the success case: any earlier success banner for this kid is
                        // dismissed before the failure banner is posted.
                        BannerQueue.getInstance().dismiss(BannerQueue.bannerKey(SOFTWARE_UPDATE_SUCCEEDED_ACTION, kid));
                        BannerQueue.getInstance().postFailure(BannerQueue.bannerKey(SOFTWARE_UPDATE_FAILED_ACTION, kid), context.getString(R.string.software_update_for_kid_failed, kid.getName()));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static entry point used by ActivityTimelineCallback; it only forwards to the given
     * receiver's instance method, so that receiver must be non-null.
     */
    public static void sendFitnessUpdate(final DeviceSyncBroadcastReceiver kidBroadcastReceiver, final Context context,
                                   final UnsignedInteger kidId, final boolean didMeetActivityGoal) {
        kidBroadcastReceiver.sendFitnessDataUpdated(context, kidId, didMeetActivityGoal);
    }

    public final void sendFitnessDataUpdated(final Context context, final UnsignedInteger kidId, final boolean didMeetActivityGoal) {
        Intent intent = new Intent();
        intent.setAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED");
        // The kid id goes in as the UnsignedInteger object, which putExtra stores as a
        // Serializable.
        intent.putExtra("kidIdKey", kidId);
        intent.putExtra("activityGoalMetKey", didMeetActivityGoal);
        context.sendBroadcast(intent);
    }

}
