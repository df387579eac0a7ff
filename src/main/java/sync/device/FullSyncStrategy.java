/*
 * Runs one device sync as an ordered chain of operations: optional Jr chore task, then time sync,
 * upload and download, then optional Jr graphics task. onSyncFinished starts a session: it marks
 * it started, arms a one-minute inactivity watchdog on a private handler thread, configures every
 * operation and runs the first. Operations report back as Intents through onUpdate; an action
 * equal to the current operation's tag advances operationIndex, and when the chain is done
 * finishSync gathers results into a Bundle, logs them and broadcasts the end. syncLock guards the
 * started flag and activity time, and indexLock guards the index. shutdown stops the thread and
 * detaches receivers, listeners and observers.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.gdi.SyncDeviceProxy;
import app.sync.DeviceSyncGraphics;
import app.sync.DeviceChoreSync;
import app.sync.SyncInitialization;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeState;
import g.e.a.b.bluetooth.BroadcastUtils;
import app.device.connection.ConnectionEvent;
import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.DisconnectionEvent;
import app.sync.buffer.ScratchBuffer;
import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncInitializer;
import app.sync.upload.UploadStrategy;
import app.util2.FutureUtil;

import com.garmin.android.apps.vivokid.services.device.GdiProxy;
import com.garmin.android.lib.connectdevicesync.exception.ServerException;
import com.garmin.device.datatypes.DeviceProfile;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class FullSyncStrategy extends SyncStrategy implements ConnectionListener {

    /**
     * Actions the constructor registers a receiver for; onBroadcastReceived hands the file-ready
     * action to the upload task.
     */
    public final String[] fileReadyActions = { "com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY" };
    /**
     * Execution order of the chain, unmodifiable after construction; operationIndex points into
     * it.
     */
    public final List<AbstractDeviceSync> operations;
    /**
     * Zero-length array used only as a monitor for syncStarted and lastActivityTime, which the
     * watchdog reads on the handler thread.
     */
    public final byte[] syncLock = new byte[0];
    /**
     * Runs the watchdog and the failure-log upload; started at the end of the constructor and quit
     * by shutdown.
     */
    public final HandlerThread handlerThread;
    public Handler handler;
    public final DeviceUploadTask uploadStrategy;
    public final DownloadSession downloadStrategy;
    public final SyncReportUploader logUploader;
    /**
     * Separate monitor that guards only operationIndex.
     */
    public final Object indexLock = new byte[0];
    /**
     * Position of the current operation; Integer.MAX_VALUE marks that the chain has run past its
     * end, as set by getCurrentOperation.
     */
    public int operationIndex;
    /**
     * Wall-clock millis of the start or of the latest operation update; reset to 0 by finishSync.
     * The watchdog compares it with the current time.
     */
    public long lastActivityTime = 0;
    /**
     * True from onSyncFinished until finishSync; finishSync only gathers and broadcasts results
     * while it is set, so a second finish sends nothing.
     */
    public boolean syncStarted = false;

    public FullSyncStrategy(SyncStrategyFactory.StrategyType type, @NonNull DeviceProfile deviceProfile, @NonNull Context context,
                     @NonNull DeviceSyncHost gdiProxy) {

        super(type, deviceProfile, context, gdiProxy);

        // Created here but started only after the operations and receivers are wired, at the end
        // of the constructor.
        handlerThread = new HandlerThread("FullSyncStrategy_HandlerThread");
        logUploader = new SyncReportUploader(context);

        // create a TimeSyncTask
        SyncTask timeSyncTask = new TimeSyncTask(context, gdiProxy);

        // Create a concrete instance of the upload strategy
        uploadStrategy = new DeviceUploadTask(context, gdiProxy, gdiProxy);

        // Create a concrete instance of the download strategy
        downloadStrategy = new DownloadSession(context, gdiProxy, gdiProxy);

        // Create a collection containing the defined strategies
        ArrayList<AbstractDeviceSync> alwaysPresentSyncTasks = new ArrayList<>();
        // Time sync, upload and download are present in every mode, in this order.
        alwaysPresentSyncTasks.add((AbstractDeviceSync) timeSyncTask);
        alwaysPresentSyncTasks.add(uploadStrategy);
        alwaysPresentSyncTasks.add(downloadStrategy);

        List<AbstractDeviceSync> jrBeforeSyncTasks = null;
        List<AbstractDeviceSync> jrAfterSyncTasks = null;

        UploadStrategy storage = SyncInitializer.storage;
        // A non-null storage selects Jr mode, which requires the host to be both a SyncDeviceProxy
        // and a GdiProxy; otherwise construction throws IllegalStateException.
        if (storage != null) { // JR Sync
            SyncDeviceProxy jrProxy = gdiProxy instanceof SyncDeviceProxy ? (SyncDeviceProxy) gdiProxy : null;
            if (jrProxy == null) {
                throw new IllegalStateException("GdiProxy wasn't provided by Jr app.");
            }
            // The chore task runs before time sync.
            jrBeforeSyncTasks = kotlin.collections.CollectionsKt.listOf(new DeviceChoreSync(context, jrProxy));
            GdiProxy appProxy = gdiProxy instanceof GdiProxy ? (GdiProxy) gdiProxy : null;
            if (appProxy == null) {
                throw new IllegalStateException("GdiProxy wasn't provided by Jr app.");
            }
            // The graphics task runs after download.
            jrAfterSyncTasks = kotlin.collections.CollectionsKt.listOf(new DeviceSyncGraphics(context, appProxy));
        }

        // Final collection of strategies in desired execution order
        ArrayList<AbstractDeviceSync> allSyncTasks = new ArrayList<>();
        if (jrBeforeSyncTasks != null) {
            allSyncTasks.addAll(jrBeforeSyncTasks);
        }
        allSyncTasks.addAll(alwaysPresentSyncTasks);  // always present
        if (jrAfterSyncTasks != null) {
            allSyncTasks.addAll(jrAfterSyncTasks);
        }
        // Resulting order in Jr mode is chore, time sync, upload, download, graphics (five
        // entries); otherwise only the three fixed tasks.
        operations = Collections.unmodifiableList(allSyncTasks);

        logger.trace("initialize: begin");
        // Observe the sync operations
        for (AbstractDeviceSync op : operations) {
            // Each operation then delivers its Intents to onUpdate.
            op.addObserver(this);
        }

        // Subscribe to broadcasts
        String[] actions = this.fileReadyActions;
        if (actions != null) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            syncReceiver = new SyncStrategy.SyncReceiver();
            Context receiverContext = this.context;
            // The permission argument means only senders holding it can deliver these broadcasts
            // to the receiver.
            receiverContext.registerReceiver(syncReceiver, filter, BroadcastUtils.getBroadcastPermission(receiverContext), null);
        }

        // Lets onDisconnect fail a running sync when this device drops; shutdown removes the
        // listener again.
        Gdi.getInstance(this.context).core.listeners.add(this);

        logger.trace("initialize: end");

        handlerThread.start();
        // The looper exists only after start(), so the handler must be built after it.
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Reports whether a sync is in progress: true if the started flag is set or any operation is
     * active. The watchdog and onDisconnect use it to decide whether there is anything to cancel.
     * The operation scan runs outside syncLock.
     */
    @Override
    public boolean isSupported() {
        boolean syncInProgress = false;
        boolean isOperationRunning = false;
        for (AbstractDeviceSync op : operations) {
            // The |= keeps scanning; one active operation is enough to make the result true.
            isOperationRunning |= op.isActive();
        }
        synchronized (syncLock) {
            if (syncStarted || isOperationRunning) {
                syncInProgress = true;
            }
        }
        if (syncInProgress) {
            logger.debug("isSyncInProgress: YES! syncStartBroadcasted=" + syncStarted + "; isOperationRunning=" + isOperationRunning);
        }
        return syncInProgress;
    }

    @Override
    public void shutdown() {
        logger.trace("terminate: begin");
        // Drops a pending watchdog or failure-log upload before the thread quits.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        super.shutdown();
        unregisterGlobalReceiver();
        // Stop listening for connection events
        Gdi.getInstance(context).core.listeners.remove(this);
        // Stop observing the operations and clean them up
        for (AbstractDeviceSync op : operations) {
            // Detaching before terminate means updates an operation raises while terminating are
            // not delivered to onUpdate.
            op.deleteObserver(this);
            op.terminate();
        }
        logger.trace("terminate: end");
    }

    /** Calculate total progress based on byte sizes
     *
     * Upload and download each contribute up to 50.0 of the total, scaled by the
     * cumulative size against the total size of their transfers.
     *
     * @return current progress with range [0.0, 100.0]
     */
    public final float getTotalProgressByFileSize() {
        float uploadProgress = 0.0f;
        float downloadProgress = 0.0f;
        float totalProgress;

        // A task that is not running leaves its share at 0.
        if (uploadStrategy.isRunning()) {
            long uploadCumulativeSize = uploadStrategy.getCumulativeSize();
            long uploadTotalSize = uploadStrategy.getSizeToTransfer();
            // An empty transfer counts as complete and reports its full 50.
            if (uploadTotalSize == 0) {
                uploadProgress = 50.0f;
            } else {
                // Example: 3000 of 12000 bytes gives 50 * 3000 / 12000 = 12.5; the product is a
                // float before the division, so nothing is truncated.
                uploadProgress = 50.0f * (uploadCumulativeSize) / uploadTotalSize;
            }
            // never report more than the upload share
            if (uploadProgress > 50.0f) {
                uploadProgress = 50.0f;
            }

              logger.debug("calculateTotalProgressByFileSize: scaled uploadProgress(%)=" + uploadProgress
                    + ", cumulativeSize=" + uploadCumulativeSize
                    + ", totalSize=" + uploadTotalSize);
        }

        if (downloadStrategy.isRunning()) {
            long downloadCumulativeSize = downloadStrategy.getCumulativeSize();
            long downloadTotalSize = downloadStrategy.getSizeToTransfer();
            if (downloadTotalSize == 0) {
                downloadProgress = 50.0f;
            } else {
                downloadProgress = 50.0f * (downloadCumulativeSize) / downloadTotalSize;
            }
            // never report more than the download share
            if (downloadProgress > 50.0f) {
                downloadProgress = 50.0f;
            }

              logger.debug("calculateTotalProgressByFileSize: scaled downloadProgress(%)=" + downloadProgress
                        + ", cumulativeSize=" + downloadCumulativeSize
                        + ", totalSize=" + downloadTotalSize);
        }

        // Example: upload at 12.5 with download not running gives 12.5; both transfers complete
        // gives 100.
        totalProgress = uploadProgress + downloadProgress;
          logger.debug("calculateTotalProgressByFileSize: totalProgress(%)=" + totalProgress);
        return totalProgress;
    }

    @Override
    public SyncResultInfo getSyncDataType() {
        SyncResultInfo result = new SyncResultInfo();
        result.success = allOperationsSucceeded();
        result.sequence = finishTime;
        FailureCode failureCode = null;
        for (AbstractDeviceSync op : operations) {
            if ((op.hasState() || op.isCancelled()) && failureCode == null) {
                failureCode = op.errorCode;
            }
            if (op instanceof DeviceUploadTask) {
                ServerException serverException = ((DeviceUploadTask) op).executionException;
                if (serverException != null) {
                    FailureCode serverFailureCode = serverException.status;
                    if (serverFailureCode != null) {
                        result.failureDetail = serverFailureCode.name();
                    }
                }
            }
        }
        if (failureCode != null) {
            result.errorCode = failureCode;
            failureCode.name();
        }
        return result;
    }

    @Override
    public SyncSettings getSyncDataProvider() {
        SyncSettings syncSettings = new SyncSettings();
        syncSettings.id = getUnitId();
        syncSettings.tag = getDeviceName();

        syncSettings.uploadCumulativeSize = uploadStrategy.getCumulativeSize();
        syncSettings.uploadSizeToTransfer = uploadStrategy.getSizeToTransfer();
        syncSettings.uploadCompletedItemCount = uploadStrategy.getCompletedItemCount();
        syncSettings.uploadItemCount = uploadStrategy.getItemCount();
        syncSettings.bytesTotal = downloadStrategy.getCumulativeSize();
        syncSettings.bytesDone = downloadStrategy.getSizeToTransfer();
        syncSettings.downloadCompletedItemCount = downloadStrategy.getCompletedItemCount();
        syncSettings.downloadItemCount = downloadStrategy.getItemCount();

        // The show-progress flag follows whether the download session has a software update
        // pending.
        syncSettings.showProgress = downloadStrategy.softwareUpdatePending;

        syncSettings.progressScale = getTotalProgressByFileSize();
        syncSettings.setProgressMode(getProgressVisibility());

        return syncSettings;
    }

    @Override
    public long getDownloadBitmask() {
        DownloadSession downloadStrategy = this.downloadStrategy;
        // Gives 0 when there is no download session.
        return downloadStrategy == null ? 0 : downloadStrategy.downloadBitMask;
    }

    @Override
    public void onSyncFinished(final long forcedDownloadBitMask, final ProgressVisibility progressVisibility, final String dataSource) {
        this.onSyncFinished(forcedDownloadBitMask, progressVisibility, dataSource, "Normal");
    }

    /**
     * Begins a sync session: records visibility and data source, sets finishTime to -1, marks the
     * sync started, broadcasts the start, arms the watchdog, resets the chain and runs its first
     * operation. handleOperationAction also calls it to restart a chain that ended with operations
     * unexecuted.
     */
    @Override
    public void onSyncFinished(final long forcedDownloadBitMask, final ProgressVisibility progressVisibility, final String dataSource, String syncMode) {

        logger.info("***** SYNC STARTED!!! *****");
        logger.info("ProgressVisibility=" + progressVisibility + ", supplied downloadBitMask=" + forcedDownloadBitMask);

        // Update the local "session data"
        super.setProgressVisibility(progressVisibility);
        downloadStrategy.setProgressVisibility(progressVisibility);
        // The data source is printed as Origin in the result log.
        errorMessage = dataSource;
        finishTime = -1;

        // Written under syncLock because the watchdog reads both values on the handler thread.
        synchronized (syncLock) {
            syncStarted = true;
            lastActivityTime = System.currentTimeMillis();
        }
        // Alert the world
        sendSyncStarted();

        // Set watchdog for sync task
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (syncLock) {
                    // A sync that already finished ends the watchdog here.
                    if (!syncStarted) {
                        return;
                    }
                    
                    if(lastActivityTime > 0 && lastActivityTime + 60 * 1000 > System.currentTimeMillis()) {
                        handler.postDelayed(this, 60 * 1000);  // check again in a minute
                        return;
                    }
                }
                // Called after leaving syncLock; isSupported takes that lock itself.
                if (isSupported()) {
                    logger.error("Sync has been inactive for over " + 60 + " seconds. Clearing stuck sync.");
                    cancelSync();
                }               
            }
        }, 60 * 1000);

        // Initialize the log buffers
        logUploader.initLogBuffers();

        // Reset under indexLock; this also clears the Integer.MAX_VALUE end marker left by the
        // previous run.
        synchronized (indexLock) {
            operationIndex = 0;
        }
        // Configure the operations for this device
        for (AbstractDeviceSync op : operations) {
            // Only the download session gets the bitmask and mode; every other operation just gets
            // the device profile.
            if (op instanceof DownloadSession) {
                // The data callback must be a SyncInitialization.DataDelegate, otherwise the cast
                // throws ClassCastException.
                String syncSate = ((SyncInitialization.DataDelegate)SyncInitializer.getDataCallback()).getSyncState();
                DownloadSession downloadSession = (DownloadSession)op;
                // "Normal" is replaced by the callback's sync state; any other mode is passed
                // through unchanged.
                if(TextUtils.equals(syncMode, "Normal")) {
                    syncMode = syncSate;
                }
                downloadSession.configure(deviceProfile, forcedDownloadBitMask, syncMode);
            } else {
                op.attachDevice(deviceProfile);
            }
        }
        SyncTask op = getCurrentOperation();
        if (op != null) {
            // Operations with an action name are resumed and wait for that action; the others are
            // executed at once.
            if (op.getActionName() != null) {
                op.resumeAfterWait();
            } else {
                op.execute();
            }
        }
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY".equals(intent.getAction())) {
                uploadStrategy.handleFileReadyEvent(intent);
            }
        }
    }

    /**
     * Cancels only operations not yet executed, then finishes the session and reports failure to
     * the host; the failure report is sent even when no sync was running.
     */
    public final void cancelSync() {
        // cancel every operation that has not been executed yet
        for (AbstractDeviceSync op : operations) {
            if (!op.isExecuted()){
                op.cancel();
            }
        }
        finishSync();
        deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_FAILURE);
    }

    /**
     * Cancels the watchdog; if a sync is running it stamps finishTime, has every operation write
     * into one Bundle, logs and reports the results and clears the running state. The finished
     * broadcast is sent after leaving syncLock.
     */
    public final void finishSync() {
        Bundle results = null;
        synchronized (syncLock) {
            // Runs before logSyncResult, so a failure-log upload that logSyncResult posts below is
            // not removed.
            handler.removeCallbacksAndMessages(null);
            if (syncStarted == true) {
                finishTime = System.currentTimeMillis();
                results = new Bundle();  // collect results in a bundle
                for (AbstractDeviceSync op : operations) {
                    op.applyResult(results);  // populates bundle
                }
                logSyncResult(results);
                sendSyncAnalytics(results);

                //If there was a special case error result , fill the response field
                results.putInt("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE",
                        uploadStrategy.specialCaseErrorCode);

                // Clearing both values also stops any watchdog that still runs.
                syncStarted = false;
                lastActivityTime = 0;
            }
        }
        if (results != null) {
            sendSyncFinished(results);
            logger.info("***** SYNC FINISHED!!! *****");
        }
    }

    @Nullable
    public final AbstractDeviceSync getCurrentOperation() {
        synchronized (indexLock) {
            AbstractDeviceSync op = null;
            if (operationIndex != Integer.MAX_VALUE) {
                if (operationIndex < operations.size()) {
                    op = operations.get(operationIndex);
                } else {
                    operationIndex = Integer.MAX_VALUE;
                }
            }
            return op;
        }
    }

    /**
     * An operation counts as succeeded only if it has a state or was cancelled and is also
     * successful or had nothing to do. Any other operation makes the result false. Example: upload
     * successful, download nothing to do, time sync with neither state nor cancellation gives
     * false.
     */
    public final boolean allOperationsSucceeded() {
        boolean allOperationsSucceeded = true;
        for (AbstractDeviceSync op : operations) {
            boolean opSucceeded = false;
            if (op.hasState() || op.isCancelled()) {
                if (op.isSuccessful() || op.isNothingToDo()) {
                    opSucceeded = true;
                } else {
                    op.isFailed();
                }
            }
            allOperationsSucceeded &= opSucceeded;
        }
        return allOperationsSucceeded;
    }

    /**
     * Set the user interface progress visibility for this device sync session
     * and for the download session.
     *
     * @param progressVisibility How and when to set the 'show progress' flag in broadcasts
     */
    @Override
    public void setProgressVisibility(final ProgressVisibility progressVisibility) {

        super.setProgressVisibility(progressVisibility);
        downloadStrategy.setProgressVisibility(progressVisibility);
    }

    /**
     * Logs the upload, download and time sync results; on any failure the collected
     * log is sent from the handler thread.
     */
    public final void logSyncResult(Bundle results) {
        // Build the initial portion of the sync results
        StringBuilder statusText = new StringBuilder();
        statusText.append("******************** SYNC RESULT ********************")
                  .append("\nUpload Status=");

        String message;

        // The bundle holds 0 for successful, 1 for failed and 2 for not started. A missing key
        // reads as 0 and is logged as SUCCESSFUL, and any other value leaves the label empty.
        int uploadResult = results.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS");
        switch (uploadResult) {
            case 0:
                statusText.append("SUCCESSFUL");
                // Success reasons are codes mapped through lookupMessage, while failure details
                // below are used as stored; each goes through truncateReason with a limit of 100.
                message = AbstractDeviceSync.FailureMessage.lookupMessage(results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON"));
                message = truncateReason(message, 100);
                if (!TextUtils.isEmpty(message)) {
                    statusText.append(" (").append(message).append(")");
                }
                break;
            case 2:
                statusText.append("NOT_STARTED");
                break;
            case 1:
                statusText.append("FAILED");
                message = results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL");
                message = truncateReason(message, 100);
                if (!TextUtils.isEmpty(message)) {
                    statusText.append(" (").append(message).append(")");
                }
                break;
        }

        statusText.append("\nDownload Status=");
        int downloadResult = results.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS");
        switch (downloadResult) {
            case 0:
                // With any partial failures the download is logged as partially successful
                // instead.
                int partialFailureCount = results.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT", 0);
                if (partialFailureCount == 0) {
                    statusText.append("SUCCESSFUL");
                    // reason code with 'download successful' gets logged in parentheses in the sync result
                    message = AbstractDeviceSync.FailureMessage.lookupMessage(results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON"));
                    message = truncateReason(message, 100);
                    if (!TextUtils.isEmpty(message)) {
                        statusText.append(" (").append(message).append(")");
                    }
                } else {
                    statusText.append("PARTIALLY_SUCCESSFUL");
                    // Here the reason is used as stored, without lookupMessage.
                    message = results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON");
                    message = truncateReason(message, 100);
                    if (!TextUtils.isEmpty(message)) {
                        statusText.append(" (").append(message).append(")");
                    }
                }
                break;
            case 2:
                statusText.append("NOT_STARTED");
                break;
            case 1:
                statusText.append("FAILED");
                message = results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL");
                message = truncateReason(message, 100);
                if (!TextUtils.isEmpty(message)) {
                    statusText.append(" (").append(message).append(")");
                }
                break;
        }

        statusText.append("\nTime Sync Status=");
        int timeSyncResult = results.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS");
        switch (timeSyncResult) {
            case 0:
                statusText.append("SUCCESSFUL");
                break;
            case 2:
                statusText.append("NOT_STARTED");
                break;
            case 1:
                statusText.append("FAILED");
                message = results.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL");
                message = truncateReason(message, 100);
                if (!TextUtils.isEmpty(message)) {
                    statusText.append(" (").append(message).append(")");
                }
                break;
        }
        statusText.append("\nOverall Sync Status=");
        // Only an overall status of 0 is logged as successful.
        statusText.append(results.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS") == 0 ?
                "SUCCESSFUL" : "FAILED");
        statusText.append("\nOrigin=")
                  .append(this.errorMessage)
                  .append("\n*****************************************************\n");

        logger.info(statusText.toString());

        // Append the text results of the individual 'upload' & 'download' strategies
        final String transferText = uploadStrategy.syncLog.toString();
        final String updateText = downloadStrategy.syncLog.toString();

        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(statusText);
        if (!TextUtils.isEmpty(transferText)) {
            textBuilder.append(transferText);
        }
        textBuilder.append("\n*****************************************************\n");
        if (!TextUtils.isEmpty(updateText)) {
            textBuilder.append(updateText);
        }
        textBuilder.append("\n*****************************************************\n");

        final String logText = textBuilder.toString();
        // In Jr mode this is the chore task, otherwise time sync; it supplies the unit id for the
        // log upload.
        final AbstractDeviceSync first = operations.get(0);
        // The upload is attempted only when upload, download or time sync reported failure, and it
        // runs on the handler thread, so the network calls stay off the caller's thread.
        if (uploadResult == 1 ||
            downloadResult == 1 ||
            timeSyncResult == 1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // ask the server whether logging is enabled for this device
                    long unitId = first.getUnitId();
                    boolean loggingEnabled;
                    // Without a network the server is not asked and logging counts as disabled; an
                    // IOException from the query also counts as disabled.
                    if (!FutureUtil.isNetworkConnected(logUploader.context)) {
                        logUploader.logger.error("No Network connection");
                        loggingEnabled = false;
                    } else {
                        try {
                            loggingEnabled = logUploader.fetchFlag(new URL(logUploader.environment.baseUrl
                                    + "DeviceLogCapture/BluetoothLog/LoggingStatus/" + unitId), logUploader.buildHeaders());
                        } catch (IOException e) {
                            logUploader.logger.warn(e.getMessage(), e);
                            loggingEnabled = false;
                        }
                    }
                    logger.debug("get response :" + loggingEnabled);
                    // If the server enables logging, the prepared text is posted to the LogMessage
                    // endpoint for this unit id; otherwise bLog is reset to its header.
                    if (loggingEnabled) {
                        long messageUnitId = first.getUnitId();
                        if (!FutureUtil.isNetworkConnected(logUploader.context)) {
                            logUploader.logger.error("No Network connection");
                        } else {
                            try {
                                logUploader.postReport(new URL(logUploader.environment.baseUrl
                                        + "DeviceLogCapture/BluetoothLog/LogMessage/" + messageUnitId), "" + messageUnitId,
                                        logUploader.buildHeaders(), logText);
                            } catch (MalformedURLException e) {
                                logUploader.logger.warn(e.getMessage(), e);
                            }
                        }
                    } else {
                        logUploader.bLog = "********************* GFDI & GDI log ************************ \n";
                    }
                    // Buffers are cleared in every outcome; logText was built earlier, so clearing
                    // does not affect what is posted.
                    ScratchBuffer.getInstance().clear();
                    SyncLogBuffer.getInstance().reset();
                }
            });
        } else {
            // No failures: reset the same buffers right away on the calling thread.
            logUploader.bLog = "********************* GFDI & GDI log ************************ \n";
            ScratchBuffer.getInstance().clear();
            SyncLogBuffer.getInstance().reset();
        }

        if (TextUtils.isEmpty(first.describeDevice())) {
            first.describeDevice();
        }

        // skip the data callback only when progress is shown for found files and neither transfer had anything to do
        boolean nothingTransferred = ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.equals(getProgressVisibility()) &&
                                uploadStrategy.isNothingToDo() && downloadStrategy.isNothingToDo();

        if (!nothingTransferred) {
            ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).isUploadPaused();
        }
    }

    /**
     * Drives the chain from operation intents. An action equal to the current operation's action
     * name starts it, and one equal to its tag marks it done. A failed operation cancels the whole
     * sync; otherwise the next operation runs. After the last one, the sync is finished and the
     * host is told of success or failure, or, if some operation never executed, the sync is
     * finished and started again. Any other action is ignored.
     */
    public final void handleOperationAction(String actionName) {

        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        AbstractDeviceSync op = getCurrentOperation();
        if (op == null) {
            return;
        }
        if (actionName.equals(op.getActionName())) {

            // the operation wants to begin execution with this broadcast.
            op.execute();
        } else if (actionName.equals(op.getTag())) {

            // the operation is in final execution mode, and looks for clean up/exit.
            if (op.isFailed()) {
                // Shut the sync down.
                cancelSync();
            } else {
                // Start next operation.
                boolean allOperationsExecuted;
                SyncTask nextOperation;
                synchronized (indexLock) {
                    // Increment and lookup share one lock hold, so no other thread sees the index
                    // between them.
                    operationIndex++;
                    nextOperation = getCurrentOperation();
                    // Starting value for the &= loop below.
                    allOperationsExecuted = true;
                }

                if (nextOperation != null) {
                    if (nextOperation.getActionName() != null) {
                        nextOperation.resumeAfterWait();
                    } else {
                        nextOperation.execute();
                    }
                } else {
                    for (AbstractDeviceSync operation: operations) {
                        allOperationsExecuted &= operation.isExecuted();
                    }
                    if (allOperationsExecuted) {
                        finishSync();
                        if (allOperationsSucceeded()) {
                            // Sync completed and everything succeeded.
                            deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_SUCCESS);
                        } else {
                            deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_FAILURE);
                        }
                    } else {

                        // Not every operation was executed: finish this
                        // sync and start it again.
                        ((FullSyncStrategy)this).finishSync();
                        try {
                            // Blocks the calling thread for 500 ms between finishing and
                            // restarting.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            logger.warn(e.getMessage(), e);
                        }
                        logger.info("Restarting Sync...");
                        try {
                            ((FullSyncStrategy)this).onSyncFinished(-1, ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND, "5009_Restart");
                        } catch (Exception e) {
                            logger.error(e.getMessage());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate(Observable observable, Object data) {
        if (observable != null && data != null && data instanceof Intent) {
            Intent intent = (Intent) data;
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            synchronized (syncLock) {
                lastActivityTime = System.currentTimeMillis();
            }
            switch (action) {
                case "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS": {
                    if (isNotThrottled()) {  // don't flood the UI with progress updates
                        broadcastTransferProgress(false);
                    } else {
                        logger.debug("Skipped transfer progress broadcast (too soon): "+ intent);
                    }
                    break;
                }

                case "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS": {
                    // The software update's progress page reads the bytes sent and the total from this one.
                    BroadcastUtils.sendLocalBroadcast(action, intent.getExtras(), getLogTag(), context);
                    if (isNotThrottled()) {  // don't flood the UI with bytes sent / received updates
                        broadcastTransferProgress(intent.getBooleanExtra("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", false));
                    } else {
                        logger.debug("Skipped transfer progress broadcast (too soon): "+ intent);
                    }
                    break;
                }
                case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED":
                case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED":
                case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED":
                case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED": {
                    // With sync enabled the broadcast needs no permission; otherwise receivers
                    // must hold it.
                    if (DeviceSyncManager.getInstance().isSyncEnabled()) {
                        BroadcastUtils.sendGlobalBroadcastWithoutPermission(intent.getAction(), intent.getExtras(), getLogTag(), context);
                    } else {
                        BroadcastUtils.sendGlobalBroadcastWithPermission(intent.getAction(), intent.getExtras(), getLogTag(), context);
                    }
                    break;
                }
                default: {
                    handleOperationAction(action);
                }
            }
        }
    }

    /**
     * Sends the transfer progress broadcast with unit id, MAC address, name, the 0 to 100 progress
     * figure and visibility. The software update extra is added only when true, so receivers find
     * it absent rather than false.
     */
    public final void broadcastTransferProgress(boolean isSoftwareUpdatePending) {

        // Broadcast transfer progress events provide extended device information, so
        // prime the extras with these data members.
        Bundle extras = new Bundle();
        extras.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
        extras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());
        extras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        extras.putFloat("com.garmin.android.lib.connectdevicesync.EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE", getTotalProgressByFileSize());

        extras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());
        if (isSoftwareUpdatePending) {
            extras.putBoolean("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", isSoftwareUpdatePending);
        }

        // Uses the same permission rule as the forwarded processing intents in onUpdate.
        if (DeviceSyncManager.getInstance().isSyncEnabled()) {
            BroadcastUtils.sendGlobalBroadcastWithoutPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS", extras, getLogTag(), context);
        } else {
            BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS", extras, getLogTag(), context);
        }

    }

    /**
     * Connection events need no action here.
     */
    @Override public void onConnectionEvent(@NonNull ConnectionEvent event) {

    }

    @Override
    public void onDisconnect(@NonNull DisconnectionEvent disconnectionEvent) {

        // Only disconnects of this strategy's device are handled.
        if (getMacAddress().equals(disconnectionEvent.getProfile().getMacAddress())) {
            if (isSupported()) {
                logger.warn("Device disconnected while sync in progress. Fail sync and then cleanup");
                // Operations are told of the disconnect before finishSync gathers their results.
                for (AbstractDeviceSync op : operations) {
                    op.processRemoteDisconnect();
                }

                finishSync();
            } else {
                logger.debug("Device disconnected while sync isn't running. Cleanup strategy");
            }

            // Shuts the strategy down whether or not a sync was running.
            shutdown();
        }
    }

    /**
     * Connection failures need no action here.
     */
    @Override
    public void onConnectionFailure(@NonNull ConnectionFailureEvent connectionFailureEvent) {

    }
}
