/*
 * Handles sync triggers from devices (processIntent, requestSync) and decides whether each may run
 * and with which strategy. Every request passes validateSyncRequest, which checks initialization,
 * credentials, connection, pairing and whether the app takes the sync itself. It then passes
 * checkConnectivity; each failed check logs, and most also broadcast a denial carrying a
 * SyncDeniedReason name. selectStrategy then asks a remote status endpoint and returns either a
 * time-sync strategy or a strategy kept per MAC address in the shared factory, and runAsync runs
 * the work on the pool or on a new thread. The proxy is guarded by proxyLock and the singleton and
 * teardown by instanceLock, while the static syncEnabled flag and the factory's strategy map are
 * shared across calls.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import g.e.a.b.bluetooth.BroadcastUtils;
import app.device.connection.ConnectionEvent;
import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.DisconnectionEvent;
import app.rensalia.device.DeviceInfo;
import app.rensalia.device.SessionHandler;
import app.file.FileDescriptor;
import app.file.FileManager;
import app.sync3.AutoSyncMode;
import app.sync3.SyncListener;
import app.sync3.SyncMessageManager;
import app.logger.Glogger;
import app.util2.FutureUtil;
import app.sync.SyncInitialization;
import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncDataCallback;
import app.sync2.SyncInitializer;

/**
 * This class manages every sync request from GDI
 */
public class DeviceSyncManager implements SyncListener, ConnectionListener {

    /**
     * Holds the strategies map keyed by MAC address; selectStrategy reads it, shutdown clears it
     * and onDisconnect removes entries from it.
     */
    public final SyncStrategyFactory strategyFactory = SyncStrategyFactory.getInstance();

    /**
     * Runs 5 core and at most 10 threads, and threads above the core count end after one idle
     * minute. A SynchronousQueue holds no tasks, so a submit succeeds only when a thread can take
     * the task at once; otherwise it throws RejectedExecutionException, which runAsync catches.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 1, TimeUnit.MINUTES, new SynchronousQueue<Runnable>());

    public static final org.slf4j.Logger log = Glogger.getLogger("SYNC#DeviceSyncManager");

    /**
     * Zero-length arrays serve only as monitors. proxyLock guards gdiProxy, and instanceLock
     * guards creating and tearing down the singleton.
     */
    public static final byte[] proxyLock = new byte[0];
    public static final byte[] instanceLock = new byte[0];

    public static DeviceSyncManager instance = null;

    /** The GDI proxy in use, or null if none has been set */
    @Nullable
    public DeviceSyncHost gdiProxy = null;

    /**
     * selectStrategy sets this after each status check. It is true when the HTTP request completed
     * without an exception, whatever the header said.
     */
    public boolean serviceEnabled = true;

    /** Whether device sync is enabled */
    public static AtomicBoolean syncEnabled = new AtomicBoolean(true);

    /**
     * @return singleton instance
     */
    public static DeviceSyncManager getInstance() {
        // Creation happens under the lock so concurrent callers get the same object. After
        // shutdown() nulls the field, the next call builds a fresh manager with a new executor.
        synchronized (instanceLock) {
            if(instance == null) {
                instance = new DeviceSyncManager();
            }
            return instance;
        }
    }


    public final Context getContext() {
        // The cast requires the registered data callback to be a SyncInitialization.DataDelegate;
        // otherwise a ClassCastException is thrown.
        return ((SyncInitialization.DataDelegate)SyncInitializer.getDataCallback()).getContext();
    }

    @Nullable
    public DeviceSyncHost getGdiProxy() {
        synchronized (proxyLock) {
            // Returns null both when no proxy is set and when the set proxy is not ready.
            // processIntent reads the field directly and so skips the readiness check.
            return gdiProxy != null && gdiProxy.isReady() ? gdiProxy : null;
        }
    }

    public void setGdiProxy(@Nullable DeviceSyncHost proxy) {
        log.debug("Updating gdi proxy " + proxy);
        synchronized (proxyLock) {
            // Stores the proxy without checking readiness; only the getter filters on isReady().
            gdiProxy = proxy;
        }
    }

    public void shutdown() {
        // Runs under instanceLock, so getInstance() cannot hand out this instance while it is
        // being torn down.
        synchronized (instanceLock) {
            SyncStrategyFactory factory = strategyFactory;
            Collection<SyncStrategy> values = factory.strategies.values();
            for (SyncStrategy strategy : values) {
                // Each strategy is shut down before the map is cleared, so none is dropped while
                // still running.
                strategy.shutdown();
            }
            factory.strategies.clear();
            // Running tasks finish, but later submissions are refused. runAsync sees isShutdown()
            // and starts plain threads instead.
            executor.shutdown();
            instance = null;
        }
    }

    /*
     * Whether the device sync is enabled
     */
    public boolean isSyncEnabled() {
        // The flag is static, so it survives shutdown() and is shared by every instance
        // getInstance() ever returns.
        return syncEnabled.get();
    }

    /*
     * Enable or disable the device sync
     */
    public void setSyncEnabled(boolean isEnabled) {
        syncEnabled.set(isEnabled);
    }


    public void requestSyncWithMode(@NonNull DeviceSyncHost deviceManager, @NonNull String connId, long unitId, boolean isBlockSync) {
        requestSync(deviceManager, connId, unitId, isBlockSync ? "Block" : "Normal", deviceManager.getDeviceId(connId));
    }

    public void requestSync(@NonNull DeviceSyncHost deviceManager, @NonNull String connId, long unitId, String syncMode, long suppliedBitMask) {
        log.info(LogFormat.formatSuffix(unitId)+"requestSync!");
        // A bitmask of -1 or less means the device manager's current download bitmask is used.
        long downloadBitMask = suppliedBitMask > -1? suppliedBitMask : deviceManager.getDeviceId(connId);
        // Goes through getInstance(), so the call reaches the current singleton, which after a
        // shutdown may not be this object.
        DeviceSyncManager.getInstance().startSync(deviceManager, unitId, connId, downloadBitMask, ProgressVisibility.ALWAYS_SHOW_PROGRESS, "REQUEST_SYNC", syncMode);
    }

    @NonNull
    public static Collection<SessionHandler> createSessionHandlers(@NonNull final DeviceInfo deviceInfo) {
        // Each call gets its own FileManager, so handlers are not shared between connections.
        final FileManager fileManager = new FileManager();//Creates new fileManager for each connection

        if(deviceInfo == null) {
            throw new IllegalArgumentException("device and fileManager must be non-null");
        }

        final ArrayList<SessionHandler> result = new ArrayList<>();

        result.add(fileManager);

        final SyncMessageManager syncMessageManager = new SyncMessageManager();
        // Registers the singleton as listener, so messages from this session reach this class's
        // SyncListener side.
        syncMessageManager.getListener().set(DeviceSyncManager.getInstance());
        result.add(syncMessageManager);

        return result;
    }


    public void  processIntent(DeviceInfo deviceInfo, AutoSyncMode autoSyncMode, Set<Integer> fileTypes, @Nullable FileDescriptor fileDescriptor){
        long unitId = deviceInfo.getUnitId();
        String connId = deviceInfo.getConnectionId();
        // -1 marks a missing unit id. The request is dropped with a warning and no denial
        // broadcast.
        if(unitId == -1L){
            log.warn(LogFormat.formatSuffix(unitId)+"Invalid remote device ID ["+unitId+"] for .processIntent(). Did you forget to set Gdi.Broadcasts.EXTRA_REMOTE_DEVICE_UNIT_ID in the intent?");
        }  else if (TextUtils.isEmpty(connId)) {
            // A null or empty connection id is dropped the same way.
            log.warn(LogFormat.formatSuffix(unitId)+"Empty mac address for .processIntent().");
        } else {
            // Each file type sets its bit, e.g. types {0, 3} give 0b1001 = 9, and an empty set
            // gives 0. The shift is done in long, so types 0–63 give distinct bits.
            long mBitmask = 0;
            for (int ft : fileTypes) {
                mBitmask |= 1L << ft;
            }

            // A non-null descriptor means a file on the device is ready; null means the device
            // sent a sync request message.
            if (fileDescriptor != null) {

                log.info(LogFormat.formatSuffix(unitId) + "ACTION_FILE_READY!");
                Bundle data = new Bundle();
                // The file index travels as a string item id. The data type and subtype are cast
                // to byte, keeping only their low 8 bits.
                data.putString("com.garmin.android.lib.connectdevicesync.EXTRA_ITEM_ID", Integer.toString(fileDescriptor.fileIndex));
                data.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_SIZE", fileDescriptor.fileSize);
                data.putByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", (byte) fileDescriptor.dataType);
                data.putByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", (byte) fileDescriptor.subType);
                data.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_BIT_MASK", mBitmask);

                // The strategy receives this intent through onBroadcastReceived in
                // startSyncWithIntent.
                Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY");
                intent.putExtras(data);

                // Falls back to GdiProxy2.getInstance() only when no proxy has been set at all.
                DeviceSyncHost gdiProxy = this.gdiProxy != null ? this.gdiProxy : GdiProxy2.getInstance();
                DeviceSyncManager.getInstance().startSyncWithIntent(gdiProxy, unitId, connId, mBitmask, intent);
            } else {
                /*
                 * A sync request message was received from the device
                 */
                log.info(LogFormat.formatSuffix(unitId)+"ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED!");

                // These defaults remain when autoSyncMode matches none of the three branches,
                // including null: progress is always shown and the trigger stays null.
                ProgressVisibility visibility = ProgressVisibility.ALWAYS_SHOW_PROGRESS;
                String syncTrigger = null;

                if (AutoSyncMode.MANUAL == autoSyncMode) {

                    visibility = ProgressVisibility.ALWAYS_SHOW_PROGRESS;
                    syncTrigger = "5037_SYNC_REQUEST_MESSAGE__MANUAL";

                } else if (AutoSyncMode.INVISIBLE == autoSyncMode) {

                    visibility = ProgressVisibility.INVISIBLE;
                    syncTrigger = "5037_SYNC_REQUEST_MESSAGE__INVISIBLE";

                } else if (AutoSyncMode.VISIBLE_AS_NEEDED == autoSyncMode) {

                    visibility = ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND;
                    syncTrigger = "5037_SYNC_REQUEST_MESSAGE__VISIBLE_IF_FILES";
                }

                // Same fallback as the file-ready branch: GdiProxy2 is used only when the field is
                // null, even if the set proxy is not ready.
                DeviceSyncHost gdiProxy = this.gdiProxy != null ? this.gdiProxy : GdiProxy2.getInstance();
                DeviceSyncManager.getInstance().startSync(gdiProxy, unitId, connId, mBitmask, visibility, syncTrigger, "Normal");
            }
        }
    }

    /**
     * Starts a new sync request
     * @param deviceSyncAutoSyncMode The progress display mode
     * @param syncTrigger The sync trigger source
     * @param syncMode The sync mode
     */
    public boolean startSync(@NonNull DeviceSyncHost deviceManager,
                             long unitId,
                             String connId,
                             long downloadBitMask,
                             ProgressVisibility deviceSyncAutoSyncMode,
                             String syncTrigger,
                             String syncMode) {
        // The profile may be null for an unknown connection; validateSyncRequest rejects that
        // before anything dereferences it.
        DeviceProfile profile = deviceManager.getDeviceProfile(connId);
        // A failed validation has already logged and, except when the library is uninitialized,
        // broadcast its own denial, so this method just returns false.
        if (validateSyncRequest(deviceManager, unitId, profile)) {
            // First, check to see if we have an internet connection
            if(checkConnectivity(unitId, connId)) {
                // FULL_SYNC is requested, but selectStrategy returns a TIME_SYNC strategy whenever
                // the status check does not answer "1".
                SyncStrategy newStrategy = selectStrategy(SyncStrategyFactory.StrategyType.FULL_SYNC, profile, deviceManager);
                // When isSupported() is false, the work runs asynchronously and the method returns
                // true. Otherwise DENIED_SYNC_CURRENTLY_IN_PROGRESS is broadcast and the method
                // returns false.
                if (!newStrategy.isSupported()) {
                    runAsync(new Runnable() {
                        @Override
                        public void run() {
                            // The parameters are captured by the anonymous Runnable, which Java
                            // allows because they are never reassigned.
                            long forcedDownloadBitMask = recordDeviceSync(unitId, downloadBitMask);
                            newStrategy.onSyncFinished(forcedDownloadBitMask, deviceSyncAutoSyncMode, syncTrigger, syncMode);
                        }
                    });
                    return true;
                } else {
                    broadcastSyncDenied(unitId, connId, SyncDeniedReason.DENIED_SYNC_CURRENTLY_IN_PROGRESS.name());
                }
            } else {
                // Only a failed connectivity check removes the device here. A failed validation
                // leaves it registered.
                deviceManager.removeDevice(connId);
            }
        }
        return false;
    }

    public void startSyncWithIntent(@NonNull DeviceSyncHost deviceManager,
                                    final long unitId,
                                    String connId,
                                    final long downloadBitMask,
                                    final Intent intent) {
        DeviceProfile profile = deviceManager.getDeviceProfile(connId);
        // Validate the request, then check to see if we have an internet connection
        if (validateSyncRequest(deviceManager, unitId, profile) && checkConnectivity(unitId, connId)) {
            final SyncStrategy newStrategy = selectStrategy(SyncStrategyFactory.StrategyType.FULL_SYNC, profile, deviceManager);

            if (!newStrategy.isSupported()) {
                runAsync(new Runnable() {
                    @Override
                    public void run() {
                        long forcedDownloadBitMask = recordDeviceSync(unitId, downloadBitMask);
                        // Uses the three-argument onSyncFinished with a fixed trigger string and
                        // always-show visibility.
                        newStrategy.onSyncFinished(forcedDownloadBitMask, ProgressVisibility.ALWAYS_SHOW_PROGRESS, "5009");
                    }
                });
            } else {
                runAsync(new Runnable() {
                    @Override
                    public void run() {
                        // The file-ready intent built in processIntent is handed to the strategy
                        // on a background thread.
                        newStrategy.onBroadcastReceived(intent);
                    }
                });
            }
        } else {
            // Unlike startSync, this removes the device after a validation failure as well as
            // after a connectivity failure.
            deviceManager.removeDevice(connId);
        }
    }

    /**
     * Passes the device to the sync data callback
     * @param unitId remote device unit id
     * @param downloadBitMask the download bitmask, returned unchanged
     * @return the given download bitmask
     */
    public final long recordDeviceSync(long unitId, long downloadBitMask) {
        ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).getLastSyncTime(unitId);
        return downloadBitMask;
    }

    /**
     * Validates whether the incoming sync request can proceed
     * @param deviceManager The remote device manager
     * @param unitId The remote device unit id
     * @param profile The remote device profile
     * @return true if device sync can proceed, false otherwise
     */
    public final boolean validateSyncRequest(@NonNull final DeviceSyncHost deviceManager, long unitId, DeviceProfile profile) {

        // This check alone returns without broadcasting a denial.
        if(!SyncInitializer.isInitialized()) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: App has not initialized sync library.");
            return false;
        }

        // The checks run in a fixed order and the first failure decides the reason. The profile
        // can still be null here, so a null MAC address may be broadcast.
        if(!((SyncInitialization.DataDelegate)SyncInitializer.getDataCallback()).isSyncReady()) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: Invalid user token.");
            broadcastSyncDenied(unitId, profile != null ? profile.getMacAddress() : null, SyncDeniedReason.DENIED_INVALID_USER_CREDENTIAL.name());
            return false;
        }

        if(profile == null) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: Remote device not connected.");
            broadcastSyncDenied(unitId, null, SyncDeniedReason.DENIED_DEVICE_NOT_CONNECTED.name());
            return false;
        }

        // Pairing is looked up by MAC address, and any profile reaching this point is non-null.
        if(!deviceManager.isPaired(profile.getMacAddress())) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: Handshake is not completed.");
            broadcastSyncDenied(unitId, profile.getMacAddress(), SyncDeniedReason.DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED.name());
            return false;
        }
        // When the app claims the sync for this unit and MAC address, the library steps aside and
        // reports DENIED_APP_WILL_HANDLE_SYNC.
        if (((SyncInitialization.DataDelegate)SyncInitializer.getDataCallback()).willAppHandleSync(unitId, profile.getMacAddress())) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: App will do sync.");
            broadcastSyncDenied(unitId, profile.getMacAddress(), SyncDeniedReason.DENIED_APP_WILL_HANDLE_SYNC.name());
            return false;
        }

        return true;
    }

    /**
     * Checks if we have an internet connection
     * @param unitId The remote device unit id
     * @param connId The remote device mac address
     * @return true if there is internet connectivity, false otherwise
     */
    public final boolean checkConnectivity(long unitId, String connId) {
        // The network state is read through the context supplied by the data callback.
        if (!FutureUtil.isNetworkConnected(getContext())) {
            log.error(LogFormat.formatSuffix(unitId)+"Unable to execute sync request for device ["+unitId+"]: No internet connectivity.");
            // No internet connection established, move on
            broadcastSyncDenied(unitId, connId, SyncDeniedReason.DENIED_NO_INTERNET_CONNECTIVITY.name());
            return false;
        }
        return true;
    }

    /**
     * Selects the correct strategy that can handle this sync request
     * @param strategyType The strategy type that this request will take
     * @param profile The remote device profile
     * @param deviceManager The remote device manager
     * @return A suitable sync strategy for incoming sync request
     */
    public final SyncStrategy selectStrategy(SyncStrategyFactory.StrategyType strategyType, DeviceProfile profile, @NonNull DeviceSyncHost deviceManager) {
        // Check If Sync is available for device
        log.debug( "Checking Sync service Status");
        // Stays false unless the "enabled" header equals "1" exactly. A missing header, any other
        // value or any exception leads to a time-sync strategy.
        boolean response = false;
        try {
            SyncDataCallback dc = SyncInitializer.getDataCallback();
            String urlString;
            // The host is read from the data delegate's environment on each call, so the URL
            // follows environment changes.
            urlString = String.format("https://%s/status/sync", ((SyncInitialization.DataDelegate) dc).getEnvironment().connectHost);
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // HttpURLConnection connects implicitly when a header is read, so this line makes a
            // blocking network request on the caller's thread.
            String header = urlConnection.getHeaderField("enabled");
            urlConnection.disconnect();
            response = header != null && header.equals("1");
            serviceEnabled = true;
        } catch (Exception error) {
            // Records only that the request failed; the strategy choice below depends on response,
            // not on this field.
            serviceEnabled = false;
            log.error( "Exception in checking SyncServiceStatus ", error);
        }

        log.debug( "Sync service is enabled :" + response);
        if (!response) {
            log.debug( "SYNC Service is not available");
            // Dereferences profile, which is non-null here because both start methods validate
            // before calling this.
            log.info(LogFormat.formatSuffix(profile.getUnitId()) + "Creating new TimeSyncStrategy");
            return strategyFactory.createStrategy(SyncStrategyFactory.StrategyType.TIME_SYNC, profile, getContext(), deviceManager);
        }

        SyncStrategy currentStrategy = strategyFactory.getStrategy(profile.getMacAddress());
        // An existing strategy is reused only when it is not cancelled and has the requested type.
        // It then gets the latest profile and manager; a cancelled strategy or one of another type
        // is replaced by a new one.
        if(currentStrategy != null && !currentStrategy.cancelled.get()) {
            if(currentStrategy.strategyType == strategyType) {
                log.info(LogFormat.formatSuffix(profile.getUnitId())+"Reusing currentStrategy="+currentStrategy);
                currentStrategy.deviceProfile = profile;
                currentStrategy.deviceManager = deviceManager;
                return currentStrategy;
            }
        }

        SyncStrategy newStrategy = strategyFactory.createStrategy(strategyType, profile, getContext(), deviceManager);
        log.info(LogFormat.formatSuffix(profile.getUnitId())+"Creating newStrategy="+newStrategy);
        return newStrategy;
    }

    /**
     * Submits a {@link Runnable} to the thread pool executor, or runs it on a new thread
     * when the pool cannot take it
     */
    public final void runAsync(Runnable runnable) {
        boolean success = false;
        try {
            // The pool is skipped when it is shut down or when its active threads already equal
            // the maximum of 10. A submit can still be rejected by the SynchronousQueue and is
            // caught below.
            if(!executor.isShutdown() && executor.getActiveCount() != executor.getMaximumPoolSize()) {
                executor.submit(runnable);
                success = true;
            }
        } catch (RejectedExecutionException ex) {

        }

        if(!success) {
            // Either the executor was shut down or busy, or the task was rejected
            Thread thread = new Thread(runnable, "SYNC_"+DeviceSyncManager.class.getSimpleName()+"_"+Long.toHexString(System.currentTimeMillis()));
            thread.start();
        }
    }

    public final void broadcastSyncDenied(long unitId, String connId, String reason) {
        log.info(LogFormat.formatSuffix(unitId) + "broadcastSyncRequestDenied " + reason);
        Bundle bundle = new Bundle();
        bundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", unitId);
        // connId may be null, as when validateSyncRequest has no profile.
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", connId);
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_REQUEST_STATUS", reason);
        // While sync is enabled the denial is sent without a permission; when disabled, the
        // permission variant of BroadcastUtils is used.
        if (getInstance().isSyncEnabled()) {
            BroadcastUtils.sendGlobalBroadcastWithoutPermission("com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED", bundle, "SYNC#DeviceSyncManager[" + unitId + "]", getContext());
        } else {
            BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED", bundle, "SYNC#DeviceSyncManager[" + unitId + "]", getContext());
        }
    }

    /**
     * A device has disconnected. Clean up a device reference that is no longer in use
     */
    @Override
    public void onDisconnect(DisconnectionEvent event) {
        log.info(LogFormat.formatSuffix(event.getProfile().getUnitId())+"ACTION_DEVICE_DISCONNECTED!");
        // Dropping the strategy keyed by MAC address means the device's next request gets a
        // freshly created strategy from selectStrategy.
        getInstance().strategyFactory.strategies.remove(event.getProfile().getMacAddress());
    }

    /**
     * Only disconnections matter; connection and failure events are ignored.
     */
    @Override
    public void onConnectionEvent(ConnectionEvent event) {
        // Not used
    }

    @Override
    public void onConnectionFailure(ConnectionFailureEvent event) {
        // Not used
    }
}
