package app.sync2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.fit.File;

import app.pairing.handshake.PairingInitializer;
import pairing.operation2.ConfigurePermissionsUtil;
import app.sync.PairingInitialization;
import sync.device.TransferItem;
import app.sync.download.SyncEntityType;
import app.sync.upload.UploadManager;
import app.logger.Glogger;
import org.slf4j.Logger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base implementation of {@link SyncDataCallback} with default answers.
 */
public abstract class BaseSyncDataCallback implements SyncDataCallback {

	/**
	 * Log tag shared by every subclass; its text does not match this class name.
	 */
	public static final Logger log = Glogger.getLogger("SYNC#SyncDataQueryCallback");

	// Upload endpoint configurations received from the server, keyed by the unitId of the device.
	public ConcurrentHashMap<Long, String> uploadConfigs = new ConcurrentHashMap<>();

	@NonNull
	@Override
	public UploadManager.UploadMode getUploadPriority(@NonNull TransferItem item) {
		// User behavior log files are uploaded with guaranteed priority.
		if (File.USER_BEHAVIOR_LOG.getValue() == item.fileDataSubType) {
			return UploadManager.UploadMode.GUARANTEED;
		} else {
			return UploadManager.UploadMode.DEFAULT;
		}
	}

	/**
	 * This default returns an empty list, never null.
	 */
	public List<String> listFileNames(long unitId) {
		return Collections.emptyList();
	}

	@Nullable
	public List<String> findFileNames(long unitId) {
		return null;
	}

    @Nullable
    @Override
    public List<SyncEntityType> getPendingData(@NonNull DeviceProfile deviceProfile) {
        // A failed cast of the database delegate to DatabaseDelegateImpl is caught below, like any
        // other lookup error.
        try {
            if (PairingInitializer.active
                    // Only return non-null collection if device has a linked MAC address.
                    && !((PairingInitialization.DatabaseDelegate) PairingInitializer.getDatabaseDelegate())
                            .getMacAddresses(deviceProfile.getUnitId()).isEmpty()) {
                return Collections.emptyList(); // empty: nothing to sync
            }
        } catch (Exception e) {
            // lookup failed: treated as no pending data
        }

        // Null here means pairing is not initialized, no MAC address is linked, or the lookup
        // threw.
        return null;
    }

    /**
     * Called when a sync session starts or stops. The default does nothing; a subclass that
     * shows sync state overrides it.
     */
    public void notifySyncStateChanged() {
    }

    /**
     * Null here means no sync time is known.
     */
    public Long getLastSyncTime(long unitId) {
		return null;
	}

    @Override
    public boolean isSyncEnabled() {
        return false;
    }

    @Override
    public boolean isUploadPaused() {
        return false;
    }

    @Override
    public boolean shouldAutoUpload(@NonNull DeviceProfile deviceProfile) {
        try {
            return ConfigurePermissionsUtil.isAutoUploadEnabled(deviceProfile);
        } catch (Exception e) {
            // unexpected runtime errors.
            log.warn("Failed autoUpload check for " +deviceProfile, e);
            // A failing permission check still allows auto-upload, after logging the profile.
            return true;
        }
    }

}
