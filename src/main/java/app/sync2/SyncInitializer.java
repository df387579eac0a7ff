package app.sync2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import sync.device.DeviceSyncAuditDao;
import app.sync.callback.SyncServerDelegate;
import app.sync.config.SyncConfig;
import app.firmware.message.SyncMarker;
import app.sync.upload.UploadStrategy;
import app.logger.Glogger;
import org.slf4j.Logger;

/**
 * Holds the callbacks and delegates the sync system is set up with.
 */

public final class SyncInitializer {
    public static final Logger log = Glogger.getLogger("SyncInitializer");

    /**
     * All five delegates below are written only by init, under lock.
     */
    public static SyncDataCallback callback;
    public static SyncServerDelegate serverDelegate;
    public static SyncMarker deviceStore;
    public static SyncConfig syncConfig;
    public static UploadStrategy storage;

    public static boolean initialized = false;
    public static String appVersion = null;
    public static Integer cachedVersionCode = null;

    /**
     * Monitor object to be used in synchronized block.
     */
    public static final byte[] lock = new byte[0];

    /**
     * Stores the callbacks and delegates and marks the sync system as initialized.
     */
    public static final void init(SyncDataCallback dataCallback, SyncServerDelegate serverDelegate,
            SyncMarker deviceStore, SyncConfig syncConfig, UploadStrategy storage) {

        synchronized (lock) {
            // The callback is assigned first because the context lookup below reads it back
            // through this field.
            SyncInitializer.callback = dataCallback;
            SyncInitializer.deviceStore = deviceStore;
            SyncInitializer.syncConfig = syncConfig;
            SyncInitializer.storage = storage;

            // the app's callback implementation supplies the context
            Context context = callback.getContext();

            // Only the first init creates the audit DAO. Later calls keep it, with the context it
            // was given first.
            if (DeviceSyncAuditDao.instance == null) {
                DeviceSyncAuditDao.instance = new DeviceSyncAuditDao(context);
            }

            // If the callback is null, getContext throws before this point. Then serverDelegate and
            // initialized stay unchanged, while the earlier fields are already replaced.
            SyncInitializer.serverDelegate = serverDelegate;
            SyncInitializer.initialized = true; // mark new state
        }
    }

    public static final SyncDataCallback getDataCallback() {
        return SyncInitializer.callback;
    }

    public static final SyncServerDelegate getServerDelegate() {
        return SyncInitializer.serverDelegate;
    }

    /**
     * Taking the lock makes this wait for an init that is still running.
     */
    public static final boolean isInitialized() {
        synchronized (lock) {
            return SyncInitializer.initialized;
        }
    }

    /**
     * @return String app's versionName
     */
    public static final String getAppVersion() {
		// A null or empty cached value triggers a new lookup, so an empty versionName is fetched
		// again on every call.
		if (TextUtils.isEmpty(appVersion)) {
			// This sits outside the try. Before init, the callback is null and this line throws.
			Context ctx = SyncInitializer.getDataCallback().getContext();
			PackageManager pm = ctx.getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
				appVersion = pi.versionName;
			} catch (Exception e) {
				// The fallback is cached, so a failed lookup is not retried.
				appVersion = "1.0";
				log.error("Cannot get app version from package manager! Returning default [" + appVersion + "] from getAppVersion()");
			}
		}

		return appVersion;
	}

}
