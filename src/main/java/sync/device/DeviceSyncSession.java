/*
 * Abstract base for a device sync session that adds a unit id and a per-session SyncLog to the
 * state AbstractDeviceSync holds, and tells the shared sync data callback whenever the session
 * starts or stops.
 */
package sync.device;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncInitializer;

/**
 * Base for device sync sessions, holding the unit id and the sync log.
 */
public abstract class DeviceSyncSession extends AbstractDeviceSync {
    /**
     * Null until assigned; onReset clears it under the same monitor that getUnitId3 reads it with.
     */
    public String unitId = null;
    /**
     * Builds the log reporting on the sync of files.
     */
    public final SyncLog syncLog;

    public DeviceSyncSession(@NonNull Context context,
                             @NonNull  String macAddress,
                             @NonNull DeviceSyncHost driver) {
        super(context, macAddress, driver);
        this.syncLog = new SyncLog();
    }

    public void onStart() {
        ((BaseSyncDataCallback)SyncInitializer.getDataCallback()).notifySyncStateChanged();
    }

    public void onStop() {
        ((BaseSyncDataCallback)SyncInitializer.getDataCallback()).notifySyncStateChanged();
    }

    synchronized public String getUnitId3() {
        return unitId;
    }

    /**
     * Disconnection always runs onStop, so overrides must call super to keep the state
     * notification.
     */
    @CallSuper
    @Override
    public void onDisconnect() {
        onStop();
    }

    @Override
    synchronized public void onReset() {
        unitId = null;
    }
}
