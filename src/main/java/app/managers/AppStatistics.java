/*
 * A lazily created singleton that reads and writes app usage counters and the first pair time,
 * each under its own VivokidSettingManager key; every getter returns 0 when its key is absent.
 */
package app.managers;

import org.joda.time.DateTime;

public class AppStatistics {
    public static AppStatistics getInstance() {
        if (instance == null) {
            instance = new AppStatistics();
        }

        return instance;
    }

    public static AppStatistics instance;

    public int getTimesOpened() {
        Integer value = VivokidSettingManager.getIntOrNull("APP_STATISTICS_TIMES_OPENED");
        return value == null ? 0 : value;
    }

    public void setTimesOpened(int timesOpened) {
        VivokidSettingManager.putIntOrRemove("APP_STATISTICS_TIMES_OPENED", timesOpened);
    }

    public void recordFirstPair() {
        // Stores the current time in epoch milliseconds, so getFirstPairDate turns nonzero and
        // BandCareModal stops treating the band as newly paired.
        VivokidSettingManager.putLongOrRemove("APP_STATISTICS_FIRST_PAIR_DATE", new DateTime().getMillis());
    }

    public long getFirstPairDate() {
        Long value = VivokidSettingManager.getLongOrNull("APP_STATISTICS_FIRST_PAIR_DATE");
        // A result of 0 means no pair was recorded; BandCareModal checks for exactly that.
        return value == null ? 0 : value;
    }

    public void setFirstPairDate(long date) {
        VivokidSettingManager.putLongOrRemove("APP_STATISTICS_FIRST_PAIR_DATE", date);
    }

    public int getDeviceSyncedTimes() {
        Integer value = VivokidSettingManager.getIntOrNull("APP_STATISTICS_TIMES_DEVICE_SYNCED");
        return value == null ? 0 : value;
    }

    public void setDeviceSyncedTimes(int deviceSyncedTimes) {
        VivokidSettingManager.putIntOrRemove("APP_STATISTICS_TIMES_DEVICE_SYNCED", deviceSyncedTimes);
    }
}
