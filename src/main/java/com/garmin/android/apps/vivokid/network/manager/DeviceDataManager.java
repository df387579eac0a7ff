package com.garmin.android.apps.vivokid.network.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcDeviceApi;
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.response.AlarmChangeState;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.DeviceFirmwareStatusDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.base.Function;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.ChoreStore;
import app.chores.ChoreSchedule;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

public class DeviceDataManager {
    public static final String TAG = "DeviceDataManager";

    @Nullable
    public static DeviceDataManager sInstance;

    /**
     * Keyed by device unit id. A value may be null when the server returned settings without a
     * device id.
     */
    public final Map<Long, DeviceSettings> mDeviceSettingsMap = new HashMap<>();

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static DeviceDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceDataManager();
        }
        return sInstance;
    }

    public ListenableFuture<DeviceFirmwareStatusDto> softwareUpdateCheck(String oauthToken, String oauthSecret, byte[] deviceBytes) {
        // The body is sent as application/xml, although the service is built with the JSON content
        // type.
        return ServiceFactory.getGcService(GcDeviceApi.class, "/device-service/softwareupdate/check",
                ServiceFactory.ContentType.JSON, oauthToken, oauthSecret).softwareUpdateCheck(
                        RequestBody.create(MediaType.parse("application/xml"), deviceBytes));
    }

    public ListenableFuture<DeviceSettings> getDeviceSettings(ConnectAccount oauthToken, long deviceUnitId) {
        return getDeviceSettings(oauthToken, deviceUnitId, false);
    }

    public ListenableFuture<DeviceSettings> getDeviceSettings(ConnectAccount connectAccount, final long deviceUnitId, boolean useCache) {
        if (useCache) {
            DeviceSettings cachedDeviceSettings = mDeviceSettingsMap.get(deviceUnitId);
            if (cachedDeviceSettings != null) {
                // A cached null counts as a miss, so those units always go back to the network.
                return Futures.immediateFuture(cachedDeviceSettings);
            }
        }

        ListenableFuture<DeviceSettings> future = ServiceFactory.getGcService(GcDeviceApi.class, "device-service/deviceservice/device-info/settings/{deviceUnitId}",
                ServiceFactory.ContentType.JSON, connectAccount.getOauthToken(), connectAccount.getOauthSecret())
                .getDeviceSettings(Long.toString(deviceUnitId));

        // The transform only affects what is cached. Callers receive the untransformed future, so
        // they can still see settings without a device id.
        FluentFuture.from(future)
                .transform(new Function<DeviceSettings, DeviceSettings>() {
                    @Nullable
                    @Override
                    public DeviceSettings apply(@Nullable DeviceSettings deviceSettings) {
                        // Settings without a device id become null, so they are cached as a miss.
                        return deviceSettings == null || deviceSettings.getDeviceId() != null ? deviceSettings : null;
                    }
                }, MoreExecutors.directExecutor())
                .addCallback(new FutureCallback<DeviceSettings>() {
                    @Override
                    public void onSuccess(@Nullable DeviceSettings deviceSettings) {
                        mDeviceSettingsMap.put(deviceUnitId, deviceSettings);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                }, MoreExecutors.directExecutor());
        return future;
    }

    public ListenableFuture<DeviceSettings> saveDeviceSettings(final KidProfile2 kid, DeviceSettings deviceSettings) {
        // Throws instead of failing the future when the kid has no stored device.
        final DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(kid.getId());
        if (deviceData != null) {
            return saveDeviceSettings(kid, deviceData.getUnitId(), deviceSettings, null);
        }
        throw new IllegalStateException("Unable to save device settings without a device reference.");
    }

    public ListenableFuture<DeviceSettings> saveDeviceSettings(final KidProfile2 kid, Long deviceUnitId,
                                                               DeviceSettings deviceSettings) {
        return saveDeviceSettings(kid, deviceUnitId, deviceSettings, null);
    }

    /**
     * Save device with relevant settings. On success, the given alarms are paired with the saved alarms
     * and passed on to update the kid's chores.
     *
     * @param kid whose chores are updated with the alarms
     * @param deviceUnitId relevant deviceUnitId for this settings
     * @param deviceSettings settings to save
     * @param alarmsToSync any changed alarms to update
     * @return future of the saved settings
     */
    public ListenableFuture<DeviceSettings> saveDeviceSettings(final KidProfile2 kid, Long deviceUnitId,
                                                               DeviceSettings deviceSettings, final ArrayList<AlarmDto> alarmsToSync) {
        // Null or non-positive unit ids fail the returned future without a network call.
        if (deviceUnitId == null || deviceUnitId <= 0) {
            return Futures.<DeviceSettings>immediateFailedFuture(new Exception("deviceUnitId is invalid"));
        }
        final GcDeviceApi service = ServiceFactory.getGcService(GcDeviceApi.class,
                "device-service/deviceservice/device-info/settings/{deviceUnitId}", ServiceFactory.ContentType.JSON,
                kid.getConnectAccount().getOauthToken(), kid.getConnectAccount().getOauthSecret());
        // An empty nickname is sent as a single space.
        DeviceSettings settingsToSave = deviceSettings;
        if (TextUtils.isEmpty(deviceSettings.getNickname())) {
            settingsToSave = deviceSettings.copyWithName(" ");
        }
        final ListenableFuture<DeviceSettings> deviceSettingsListenableFuture = service.saveDeviceSettings(Long.toString(deviceUnitId), settingsToSave);
        FluentFuture.from(deviceSettingsListenableFuture).addCallback(new FutureCallback<DeviceSettings>() {
            @Override
            public void onSuccess(DeviceSettings deviceSettings) {
                // Overwrites the cached settings with what the server returned after saving.
                mDeviceSettingsMap.put(deviceUnitId, deviceSettings);
                ArrayList<AlarmDto> updatedAlarms = new ArrayList<>();
                if (alarmsToSync != null) {
                    for (AlarmDto alarmDto : alarmsToSync) {
                        // Alarms that already have an id are kept as they are. An id-less alarm
                        // takes the id of the first saved alarm that equalsWithoutId matches. An
                        // alarm with no match is dropped.
                        if (alarmDto.getAlarmId() != null) {
                            updatedAlarms.add(alarmDto);
                        } else if (deviceSettings.getAlarms() != null) {
                            for (AlarmDto alarm : deviceSettings.getAlarms()) {
                                if (alarm.equalsWithoutId(alarmDto)) {
                                    // This writes the id into the caller's alarm object.
                                    alarmDto.setAlarmId(alarm.getAlarmId());
                                    updatedAlarms.add(alarmDto);
                                    break;
                                }
                            }
                        }
                    }
                    // Runs only when alarmsToSync was given, even if no alarm survived the
                    // matching.
                    saveUpdatedChoreAlarms(kid, updatedAlarms);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        }, MoreExecutors.directExecutor());

        return deviceSettingsListenableFuture;
    }

    /**
     * Copies the alarms of the given settings and marks the alarm with the same id as the given one as DELETED.
     *
     * @param alarmToDelete alarm to mark as deleted
     * @param deviceSettings is the current set of settings saved presently on the device
     * @return copy of the settings' alarms
     */
    public static List<AlarmDto> getAlarmsWithServerFields(AlarmDto alarmToDelete, DeviceSettings deviceSettings) {
        // A null settings object gives an empty list. A null or id-less alarmToDelete leaves every
        // alarm unchanged.
        if (deviceSettings == null) {
            return new ArrayList<>();
        }
        List<AlarmDto> alarms = new ArrayList<>();
        if (deviceSettings.getAlarms() != null) {
            for (AlarmDto settingsAlarm : deviceSettings.getAlarms()) {
                alarms.add(new AlarmDto(settingsAlarm));
            }
        }
        if (alarmToDelete != null && alarmToDelete.getAlarmId() != null) {
            for (AlarmDto alarm : alarms) {
                if (Objects.equals(alarm.getAlarmId(), alarmToDelete.getAlarmId())) {
                    // Only the first alarm with a matching id is marked.
                    alarm.setAlarmChangeState(AlarmChangeState.DELETED);
                    break;
                }
            }
        }
        return alarms;
    }

    /**
     * Filters user provided list of alarms and filters out existing alarms based on the status of them, to prepare them for recording
     *
     * @param userAlarms list of alarms that the user is definitively desiring to be at this state after the device sync
     * @param deviceSettings is the current set of settings saved presently on the device that we should check actions against
     * @return new list of all alarms tuned for proper actions on the server
     */
    public static List<AlarmDto> getAlarmsWithServerFields(List<AlarmDto> userAlarms, DeviceSettings deviceSettings) {

        // A null input gives an empty list; an empty input still goes through the rules below.
        if (userAlarms == null) return Collections.emptyList();

        List<AlarmDto> updatedAlarms = new ArrayList<>();

        if (deviceSettings == null) {
            // If the alarm is in the local list, we know it either doesn't exist yet, or is changed.
            updatedAlarms.addAll(userAlarms);
            // These are the caller's own objects, so their change state is overwritten in place.
            for (AlarmDto updatedAlarm : updatedAlarms) {
                Integer alarmId = updatedAlarm.getAlarmId();
                if (alarmId == null) {
                    updatedAlarm.setAlarmChangeState(AlarmChangeState.NEW);
                } else {
                    updatedAlarm.setAlarmChangeState(AlarmChangeState.CHANGED);
                }
            }
        } else {
            if (deviceSettings.getAlarms() != null) {
                // First try to find the status of each alarm. Mark as DELETED if the server says
                // it exists, but the device no longer does.
                List<AlarmDto> settingsAlarms = deviceSettings.getAlarms();
                // The output keeps the server's alarm order, and the new alarms are appended after
                // it. A user alarm whose id is not on the server is not included.
                for (AlarmDto settingsAlarm : settingsAlarms) {
                    boolean removed = true;
                    for (AlarmDto deviceAlarm : userAlarms) {
                        if (Objects.equals(deviceAlarm.getAlarmId(), settingsAlarm.getAlarmId())) {
                            removed = false;
                            // Unchanged alarms are sent as the server's copy. Changed ones are
                            // sent as the user's copy marked CHANGED.
                            if (!deviceAlarm.equals(settingsAlarm)) {
                                deviceAlarm.setAlarmChangeState(AlarmChangeState.CHANGED);
                                updatedAlarms.add(deviceAlarm);
                            } else {
                                updatedAlarms.add(settingsAlarm);
                            }
                            break;
                        }
                    }
                    if (removed) {
                        // Alarm is not in the device's new list, mark the alarm as DELETED
                        // and add it to the update list
                        AlarmDto deletedAlarm = new AlarmDto(settingsAlarm);
                        deletedAlarm.setAlarmChangeState(AlarmChangeState.DELETED);
                        updatedAlarms.add(deletedAlarm);
                    }
                }
            }

            // Now filter out all remaining alarms from the device list that don't have an alarmId. Those are always new.
            // No DTO without an alarm ID should be DELETED
            for (AlarmDto userAlarm : userAlarms) {
                Integer alarmId = userAlarm.getAlarmId();
                if (alarmId == null) {
                    userAlarm.setAlarmChangeState(AlarmChangeState.NEW);
                    updatedAlarms.add(userAlarm);
                }
            }
        }

        return updatedAlarms;
    }


    /**
     * To be called when we save the alarms from the watch, to sync up the server (on both Chores and any
     * devices' chores parameters)
     *
     * @param deviceAlarms is list of alarms directly gathered from the device during a sync
     */
    public static void saveUpdatedChoreAlarms(KidProfile2 cymeVio, ArrayList<AlarmDto> deviceAlarms) {

        DateTime now = DateTime.now();
        HashMap<String, ChoreSchedule> choreSchedules = ChoreStore.getInstance().getKidChoreBundles(cymeVio.getId());
        boolean anyChanges = false;

        // A null alarm list saves nothing and triggers no refresh.
        if (deviceAlarms != null) {
            // Each chore uses the first alarm whose choreId equals the chore key. Later alarms for
            // the same chore are ignored.
            for (Map.Entry<String, ChoreSchedule> choreDesign : choreSchedules.entrySet()) {
                AlarmDto designedAlarm = null;
                String choreUUID = choreDesign.getKey();
                for (AlarmDto alarm : deviceAlarms) {
                    if (alarm.getChoreId() != null && alarm.getChoreId().equals(choreUUID)) {
                        designedAlarm = alarm;
                        break;
                    }
                }

                // A series is saved when an alarm matched, or when the chore has an alarm id
                // even when no alarm matched.
                if (designedAlarm != null || choreDesign.getValue().getAlarmId() != null) {
                    String alarmStringId = designedAlarm != null ? designedAlarm.getAlarmId().toString() : "";
                    FamilyChores.KidChoreSeries.Builder newSeriesData = choreDesign.getValue().createSeriesBuilder(now).setAlarmId(alarmStringId);
                    if (designedAlarm != null) {
                        // an alarm time of 0 becomes the end of the day (86400 s), otherwise minutes become seconds
                        int dueTime = designedAlarm.getAlarmTime() == 0 ? 86400 : (designedAlarm.getAlarmTime() * 60);
                        newSeriesData.setDueDays(CommonUtils.toBitMask(AlarmDays.toCalendarDays(designedAlarm.getAlarmDays()))).setDueTime(dueTime);
                    }
                    ChoreStore.getInstance().saveSeries(newSeriesData.build(), true);
                    anyChanges = true;
                }
            }

            // Coin data is refreshed once after all series are saved, and only if at least one was
            // saved.
            if (anyChanges) {
                ChoresDataManager.refreshChoreRewardCoinData();
            }
        }
    }
}
