/*
 * Holds the shared state of one device sync task: a lifecycle SyncState, an outcome SyncStatus,
 * byte and item counters, failure text, the remote DeviceProfile, and a map of pending
 * TransferItems with an ordered key list. Every fail method funnels into setFailure, which records
 * the outcome, reports it through SyncLog with the ids of the remaining items, prunes the pending
 * map, and then hands off to the subclass's finishWithMessage. Counters hold -1 while unset;
 * resetState zeroes them, clearSyncData returns them to -1, and clearAll also empties the pending
 * collections. Most accessors synchronize on the instance, and Observable lets subclasses publish
 * their results to observers.
 */
package sync.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;
import com.google.common.base.Throwables;

import app.logger.Glogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;

public abstract class AbstractDeviceSync extends Observable implements SyncTask {
    /**
     * The current state of the sync task.
     */
    public SyncState currentState = null;

    /**
     * A map to keep all items expected to be synced in the device sync instance life cycle.
     * When the map is empty, there are no pending items left.
     */
    public final ConcurrentHashMap<String, TransferItem> pendingItems = new ConcurrentHashMap<>();
    /**
     * Ordered keys into pendingItems. getFirstPendingItem treats the first element as the item in
     * progress, and setFailure reports only the keys after it. removeCompleted drops every listed
     * key from the map and then empties this list.
     */
    public final Vector<String> pendingKeys = new Vector<>();

    /**
     * Total size of the items to transfer: addSizeToTransfer adds each item's size as it is listed. -1
     * until resetState sets it to 0, so adding before a reset starts from -1.
     */
    public long sizeToTransfer = -1;

    /**
     * Bytes transferred so far, the file in progress included.
     */
    public long cumulativeSize = -1;

    /**
     * Bytes of the files whose transfer has completed.
     */
    public long completedSize = -1;

    /**
     * Number of item(s) to be transferred
     */
    public int itemCount = -1;

    /**
     * Number of items whose transfer has completed: incrementCompletedItemCount counts each one.
     */
    public int completedItemCount = -1;

    /**
     * Sync status.
     */
    public SyncStatus status = null;

    /**
     * Error code
     */
    public FailureCode errorCode = null;

    /**
     * Failure reason
     */
    public String failureReason = null;

    /**
     * Failure detail.
     */
    public String failureDetail = null;

    /**
     * Failure trace.
     */
    public String failureTrace = null;

    /**
     * Device profile of the remote device
     */
    public DeviceProfile deviceProfile = null;

    /**
     * Object that reports sync failures.
     */
    public final SyncLog reporter;

    // Tag used to build the logger name
    public final String tag;

    // Generic Android context
    public Context context;

    // GLogger
    public final Logger logger;

    /**
     * Host that subclasses call into, for example to register the device during a time sync.
     */
    public DeviceSyncHost config;

    /**
     * The logger is named once here by buildTag. No profile is attached yet, so getUnitId yields
     * -1 for that name, and later profile changes do not rename it.
     */
    public AbstractDeviceSync(@NonNull Context context, @NonNull String tag, @NonNull DeviceSyncHost config) {
        reporter = new SyncLog();
        this.tag = tag;
        this.context = context;
        this.logger = Glogger.getLogger(buildTag());
        this.config = config;
    }

    /**
     * Zeroes the counters so a new run can accumulate from 0, and clears status and failure
     * fields; unlike clearSyncData it keeps the state, the profile and the pending items.
     */
    public final synchronized void resetState() {
        sizeToTransfer=0;
        cumulativeSize=0;
        completedSize=0;
        itemCount=0;
        completedItemCount=0;
        setStatus(null);
        errorCode = null;
        failureReason = null;
        failureDetail = null;
        failureTrace = null;
    }

    public abstract void finishWithMessage(String failureReason);

    public synchronized boolean isCancelled() {
        return status == SyncStatus.FAILED_SYNC_CANCELLED;
    }

    /**
     * True for any of the four FAILED_ statuses; null, SUCCESSFUL and SUCCESSFUL_NOTHING_TO_DO
     * count as not failed.
     */
    public synchronized boolean isFailed() {
        return (status == SyncStatus.FAILED_INTERNAL_EXCEPTION ||
                status == SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION ||
                status == SyncStatus.FAILED_SERVER_EXCEPTION ||
                status == SyncStatus.FAILED_SYNC_CANCELLED);
    }

    public synchronized boolean isExecuted() {
        return (currentState == SyncState.EXECUTED);
    }

    /**
     * PREPARING, PREPARED or EXECUTING; the cancellation and disconnect handlers use this to
     * decide whether a failure is recorded.
     */
    public synchronized boolean isActive() {
        return (currentState == SyncState.PREPARING || currentState == SyncState.PREPARED || currentState == SyncState.EXECUTING);
    }

    public synchronized boolean isNothingToDo() {
        return (status == SyncStatus.SUCCESSFUL_NOTHING_TO_DO);
    }

    public synchronized boolean hasState() {
        return (currentState != null);
    }

    /**
     * Unlike isActive, also true after EXECUTED and false while still preparing.
     */
    public synchronized boolean isRunning() {
        return (currentState == SyncState.EXECUTING || currentState == SyncState.EXECUTED);
    }

    public synchronized boolean isSuccessful() {
        return (status == SyncStatus.SUCCESSFUL);
    }

    public synchronized boolean hasNoPendingItems() {
        return pendingItems.isEmpty();
    }

    public final void processCancellation() {
        // Only record the cancellation while the sync is in progress
        if (isActive()) {
            logger.debug("processCancellation: isSyncInProgress=true");
            // setFailure also reports the cancellation and prunes the pending items before the
            // onCancel hook runs.
            setFailure(SyncStatus.FAILED_SYNC_CANCELLED, FailureCode.SYNC_CANCELLED,
                    FailureMessage.UNABLE_TO_COMPLETE_OPERATION.message, // aFailureReason
                    FailureMessage.SYNC_CANCELLED.message,		// aFailureDetail
                    null);

            onCancel();
        } else {
            // Outside an active sync nothing is reported; the state is only cleared, so hasState
            // turns false while status is left as it was.
            setState(null);

            logger.debug("processCancellation: isSyncInProgress=false, setCurrentState(null)");
        }
    }

    public final void processRemoteDisconnect() {
        // Only record the disconnect while the sync is in progress
        if (isActive()) {
            setFailure(SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION, FailureCode.REMOTE_DEVICE_EXCEPTION,
                    FailureMessage.UNABLE_TO_COMPLETE_OPERATION.message, // aFailureReason
                    FailureMessage.REMOTE_DEVICE_DISCONNECTED.message,  // aFailureDetail
                    null);

            onDisconnect();

            // After the onDisconnect hook the task is marked EXECUTED, so isActive is false and a
            // second disconnect does nothing.
            setState(SyncState.EXECUTED);
        }
    }

    /**
     * Returns every counter to the unset value -1 and drops the device profile, so getUnitId falls
     * back to -1; onReset runs last, after all fields are cleared. Pending items are kept;
     * clearAll empties those.
     */
    public final synchronized void clearSyncData() {
        setState(null);

        sizeToTransfer = -1;
        cumulativeSize = -1;
        completedSize = -1;
        itemCount = -1;
        completedItemCount = -1;
        setStatus(null);

        errorCode = null;
        failureReason = null;
        failureDetail = null;
        failureTrace = null;

        deviceProfile = null;

        onReset();
    }

    @CallSuper
    public void terminate() {
        buildTag();
        logger.debug("terminate: begin");
        // clearAll resets the data and empties the pending collections; subclasses overriding
        // terminate must call this through super.
        clearAll();
        logger.debug("terminate: end");
    }

    /**
     * Hooks with empty bodies: onCancel runs after a cancellation is recorded, onDisconnect after
     * a disconnect failure, and onReset at the end of clearSyncData.
     */
    public void onCancel() {
    }

    public void onDisconnect() {
    }

    public void onReset() {
    }

    public synchronized void setStatus(SyncStatus status) {
        this.status = status;
    }

    /**
     * The root cause's simple class name becomes the failure reason, the reason text joined to the
     * outer throwable's message becomes the detail, and the root cause's stack trace becomes the
     * trace. For example, new RuntimeException("timeout", new IOException()) with reason "read"
     * gives reason "IOException" and detail "read:timeout", recorded as an internal failure.
     */
    public void handleThrowable(@NonNull Throwable aThrowable, @NonNull String aFailureReason) {
        Throwable lRoot = Throwables.getRootCause(aThrowable);
        String lCauseMessage = lRoot.getClass().getSimpleName();
        String lFailureDetail = Throwables.getStackTraceAsString(lRoot);
        String lMessage = aFailureReason + ":" + aThrowable.getMessage();

        failInternal(lCauseMessage, lMessage, lFailureDetail);
    }

    /**
     * Builds the same three strings as handleThrowable but records a remote device failure through
     * failRemoteDevice.
     */
    public final void logThrowable(@NonNull Throwable aThrowable, @NonNull String aFailureReason) {
        Throwable lRoot = Throwables.getRootCause(aThrowable);
        String lCauseMessage = lRoot.getClass().getSimpleName();
        String lFailureDetail = Throwables.getStackTraceAsString(lRoot);
        String lMessage = aFailureReason + ":" + aThrowable.getMessage();

        failRemoteDevice(lCauseMessage, lMessage, lFailureDetail);
    }

    /**
     * Fail a sync task due to issue with remote device. Once finish the method will terminate the current sync task
     *
     * @param aFailureReason A simple description of the failure reason
     * @param aFailureDetail A detail description of the failure reason
     * @param aFailureTrace  The failure trace back stack.
     */
    public final void failRemoteDevice(@NonNull String aFailureReason, @NonNull String aFailureDetail, @Nullable String aFailureTrace) {
        setFailure(SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION, FailureCode.REMOTE_DEVICE_EXCEPTION, aFailureReason, aFailureDetail, aFailureTrace);
        finishWithMessage(aFailureReason);
    }

    /**
     * Fail a sync task due to internal software exception. Once finish the method will terminate the current sync task
     *
     * @param aFailureReason A simple description of the failure reason
     * @param aFailureDetail A detail description of the failure reason
     * @param aFailureTrace  The failure trace back stack.
     */
    public void failInternal(@NonNull String aFailureReason, @NonNull String aFailureDetail, @Nullable String aFailureTrace) {
        setFailure(SyncStatus.FAILED_INTERNAL_EXCEPTION, FailureCode.INTERNAL_EXCEPTION, aFailureReason, aFailureDetail, aFailureTrace);
        finishWithMessage(aFailureReason);
    }

    /**
     * Remote device status with the download-failed code, then finishWithMessage, like
     * failRemoteDevice.
     */
    public final void failDownload(@NonNull String aFailureReason, @NonNull String aFailureDetail, @Nullable String aFailureTrace) {
        setFailure(SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION, FailureCode.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED, aFailureReason, aFailureDetail, aFailureTrace);
        finishWithMessage(aFailureReason);
    }

    /**
     * Same string building as handleThrowable, with the caller's failure code passed through to
     * failServer.
     */
    public void failWithError(@NonNull FailureCode aFailureCode, @NonNull String aFailureReason, @NonNull Throwable aThrowable) {
        Throwable lRoot = Throwables.getRootCause(aThrowable);
        String lCauseMessage = lRoot.getClass().getSimpleName();
        String lFailureDetail = Throwables.getStackTraceAsString(lRoot);
        String lMessage = aFailureReason + ":" + aThrowable.getMessage();

        failServer(aFailureCode, lCauseMessage, lMessage, lFailureDetail);
    }

    /**
     * Unlike the other fail methods, also logs the code, reason, detail and trace at error level
     * before finishing.
     */
    public void failServer(@NonNull FailureCode aFailureCode, @NonNull String aFailureReason, @NonNull String aFailureDetail, @Nullable String aFailureTrace) {
        setFailure(SyncStatus.FAILED_SERVER_EXCEPTION, aFailureCode, aFailureReason, aFailureDetail, aFailureTrace);
        logger.error("processServerException: " + aFailureCode + " " + aFailureReason + " " + aFailureDetail + "\n" + aFailureTrace);
        finishWithMessage(aFailureReason);
    }

    /**
     * Reports to SyncLog only, with no item list; status, state and pending items are untouched,
     * and formatFailure pairs the root cause's class name with the outer exception's message.
     */
    public final void reportException(Exception e) {
        Throwable lRoot = Throwables.getRootCause(e);
        String lFailureReason = lRoot.getClass().getSimpleName();

        reporter.fail(formatFailure(lFailureReason, e.getMessage()), null);
    }

    public final void removeCompleted() {
        //
        // NOTE: only take care of the items which are not user initiated.
        //

        // Remove the item that is completed.
        for (String key : pendingKeys) {
            pendingItems.remove(key);
        }
        pendingKeys.clear();

        // Keys still in the map are copied first, and the loop walks that copy while removing
        // entries; user-initiated items stay. Example: map {a, b (user), c} with keys [a] leaves
        // only b.
        HashSet<String> lKeySet = new HashSet<>();
        if (pendingItems.size() > 0) {
            lKeySet.addAll(pendingItems.keySet());
        }

        for (String key : lKeySet) {
            TransferItem item = pendingItems.get(key);
            if (item != null && !item.userInitiated) {
                pendingItems.remove(key);
            }
        }
    }

    public synchronized long getCompletedSize() {
        return completedSize;
    }

    public synchronized int getCompletedItemCount() {
        return completedItemCount;
    }

    public synchronized long getCumulativeSize() {
        return cumulativeSize;
    }

    /**
     * null means no state yet; clearSyncData and processCancellation outside an active sync both
     * put it back to null.
     */
    public final synchronized SyncState getCurrentState() {
        return currentState;
    }

    /**
     * Null when the key list is empty or its first key has no entry in the map.
     */
    public TransferItem getFirstPendingItem() {
        TransferItem lItem = null;

        if (!pendingKeys.isEmpty()) {
            String lKey = pendingKeys.firstElement();
            if (lKey != null) {
                lItem = pendingItems.get(lKey);
            }
        }

        return lItem;
    }

    /**
     * Falls back to the unit id as text, which is "-1" without a profile.
     */
    public final String getDeviceName() {
        DeviceProfile lProfile = getDeviceProfile();
        return (lProfile != null ? lProfile.getDeviceFullName() : String.valueOf(getUnitId()));
    }

    public final long getUnitId() {
        DeviceProfile lProfile = getDeviceProfile();
        return (lProfile != null ? lProfile.getUnitId() : -1);
    }

    /**
     * Null when no profile is attached; Locale.ENGLISH keeps the number formatting independent of
     * the device locale.
     */
    public final String describeDevice() {
        String lOutput = null;

        DeviceProfile lInfo = getDeviceProfile();

        if (lInfo != null) {
            lOutput = String.format(Locale.ENGLISH, "[device information] unit id: %1$d, product number: %2$d, software version: %3$d, device name: %4$s",
                    lInfo.getUnitId(), lInfo.getProductNumber(), lInfo.getSoftwareVersion(), lInfo.getDeviceFullName());
        }

        return lOutput;
    }

    public final String getMacAddress() {
        String lAddress = null;

        DeviceProfile lProfile = getDeviceProfile();
        if (lProfile != null) {
            lAddress = lProfile.getMacAddress();
        }
        return lAddress;
    }

    public final synchronized DeviceProfile getDeviceProfile() {
        return this.deviceProfile;
    }

    public final synchronized void setDeviceProfile(DeviceProfile aInfo) {
        this.deviceProfile = aInfo;
    }

    public boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    @NonNull
    public String getFailureDetail() {
        // Never null: falls back to the NO_FAILURE_INFO_AVAILABLE text; getFailureReason does the
        // same.
        return (failureDetail == null) ? FailureMessage.NO_FAILURE_INFO_AVAILABLE.message : failureDetail;
    }

    @Nullable
    public String getFailureTrace() {
        String failureTrace = null;
        if (this.failureTrace != null) {
            // if length is greater than 3000, only send the first 2997 characters
            if (this.failureTrace.length() > 3000) {
                // Caps the result at 3000 characters: a 5000-character trace gives its first 2997
                // characters plus "...".
                failureTrace = this.failureTrace.substring(0, 2997) + "...";
            } else {
                failureTrace = this.failureTrace;
            }
        }
        return failureTrace;
    }

    @NonNull
    public final String getFailureReason() {
        return (failureReason == null) ? FailureMessage.NO_FAILURE_INFO_AVAILABLE.message : failureReason;
    }

    public synchronized SyncStatus getStatus() {
        return status;
    }

    /**
     * Builds the logger name from the "SYNC#" prefix, the tag and the unit id, which is -1 while
     * no profile is attached.
     */
    public final String buildTag() {
        String lOutput;

        long macAddr = getUnitId();
        lOutput = LogFormat.appendSuffix("SYNC#", tag, LogFormat.NULL_TEXT, macAddr);

        return lOutput;
    }

    /**
     * @return this.itemCount
     */
    public synchronized int getItemCount() {
        return itemCount;
    }// getItemCount()

    public synchronized long getSizeToTransfer() {
        return sizeToTransfer;
    }

    /**
     * Runs clearSyncData, including its onReset hook, before emptying the pending keys and items.
     */
    public final synchronized void clearAll() {
        clearSyncData();
        pendingKeys.clear();
        pendingItems.clear();
    }

    /**
     * Increments this.completedItemCount.
     */
    public synchronized void incrementCompletedItemCount() {
        completedItemCount++;
    }// incrementCompletedItemCount()

    /**
     * Update the bytes transferred so far during device sync.
     *
     * @param aSize Bytes transferred so far.
     */
    public synchronized void setCumulativeSize(long aSize) {
        cumulativeSize = aSize;
    }

    public synchronized void setCompletedSize(long aSize) {
        completedSize = aSize;
    }

    public enum FailureMessage {
        AUTO_UPLOAD_FALSE("The Auto Upload option is set to FALSE for this remote device"),
        NO_SERVER_ENDPOINTS("Unable to get the server endpoints for this remote device"),
        NO_SUPPORTED_ITEM_UPLOADABLE("No supported items by this remote device is uploadable"),

        INVALID_DOWNLOAD_BIT_MASK("Invalid download bit mask"),
        NO_DOWNLOADABLE_ITEM_FOUND("No downloadable items found for the supplied bit mask"),
        NO_FAILURE_INFO_AVAILABLE("No failure information available"),
        NO_ITEM_TO_PROCESS("No item to process"),

        REMOTE_DEVICE_NOT_AVAILABLE("Software update interrupted to have normal sync"),
        REMOTE_DEVICE_DISCONNECTED("Remote device disconnected"),
        UNABLE_TO_COMPLETE_OPERATION("Unable to complete operation"),
        /**
         * Format string with a %d placeholder for a device number.
         */
        UNABLE_TO_COMPLETE_OPERATION_2("Unable to complete operation for device %d"),
        INVALID_USER_CREDENTIAL("Invalid user credential"),

        TIMED_OUT_WAITING_FOR_RESPONSE("Timed out waiting for response"),

        SYNC_CANCELLED("Sync cancelled"),

        ERROR_PRIOR_TO_EXECUTE("ERROR PRIOR TO EXECUTE");

        //
        // Enum implementation
        //
        FailureMessage(String msg) {
            this.message = msg;
        }

        /**
         * Maps a constant name to its text; valueOf throws for null or unknown names, and that is
         * caught so those return null.
         */
        public static String lookupMessage(String name) {
            String msg = null;
            try {
                FailureMessage fm = FailureMessage.valueOf(name);
                msg = fm.message;
            } catch (Exception e) {
            }
            return msg;
        }

        public final String message;
    }

    public synchronized void addSizeToTransfer(long aSize) {
        sizeToTransfer += aSize;
    }

    public synchronized void setItemCount(int aSize) {
        itemCount = aSize;
    }

    /**
     * Set sync task failure information.
     *
     * @param aStatus   Sync task status
     * @param aFailure  Failure code
     * @param aReason   Failure reason
     * @param aDetail   Failure detail
     * @param aFailureTrace Failure trace
     */
    public final synchronized void setFailure(@NonNull SyncStatus aStatus, @NonNull FailureCode aFailure, @NonNull String aReason, @NonNull String aDetail, @Nullable String aFailureTrace) {
        setStatus(aStatus);
        errorCode = aFailure;

        failureReason = aReason;
        failureDetail = aDetail;
        failureTrace = aFailureTrace;

        ArrayList<String> lTransferFailedItem = new ArrayList<>();

        // Ids are gathered only when more than one key is pending; the loop starts at index 1 and
        // so leaves out the first key, the one getFirstPendingItem returns.
        if (pendingKeys.size() > 1) {
            String lKey;
            TransferItem lItem;
            String lId;

            // Collect the ids of the remaining items, skipping the first key
            for (int lIStart = 1; lIStart < pendingKeys.size(); lIStart++) {
                lKey = pendingKeys.elementAt(lIStart);
                lItem = pendingItems.get(lKey);

                // Items missing from the map are skipped
                if (lItem != null) {
                    // An item's id is its fileIndex when non-empty, otherwise its deviceMessageId.
                    // Keys [a, b, c], with b's fileIndex "7" and c's empty with message id 42,
                    // report ["7", "42"].
                    lId = (!TextUtils.isEmpty(lItem.fileIndex)) ? (lItem.fileIndex) : (Long.toString(lItem.deviceMessageId));
                    lTransferFailedItem.add(lId);

                }
            }

        }

        reporter.fail(formatFailure(failureReason, failureDetail), lTransferFailedItem);

        // Runs after reporting, because it empties pendingKeys and prunes the map that the id list
        // was built from.
        removeCompleted();
    }

    public final synchronized void setState(SyncState aState) {
        currentState = aState;
    }

    @NonNull
    public final String formatFailure(String aFailureReason, String aFailureDetail) {
        String lPublicFailureDetail;

        //
        // Prepare failure reason and detail for external exposure
        //
        if (aFailureReason != null) {
            if (aFailureDetail != null) {
                lPublicFailureDetail = aFailureReason + ": " + aFailureDetail;
            } else {
                lPublicFailureDetail = aFailureReason;
            }
        } else {
            if (aFailureDetail != null) {
                lPublicFailureDetail = aFailureDetail;
            } else {
                lPublicFailureDetail = FailureMessage.NO_FAILURE_INFO_AVAILABLE.message;
            }
        }

        return lPublicFailureDetail;
    }

    @CallSuper
    public void attachDevice(@NonNull DeviceProfile device) {
        // Clears first, since clearSyncData nulls the profile; setting the profile after it keeps
        // the new device attached.
        clearSyncData();
        setDeviceProfile(device);
    }

    /**
     * Stores 0 for success and 1 for failure, but only while the stored value is not already 1, so
     * one failure sticks. A failure followed by a success call leaves 1 and the first failure
     * code. A missing value reads as 0, and the code is stored only when non-null.
     */
    public final void putOverallStatus(@NonNull Bundle result, boolean pSuccess, @Nullable FailureCode failureCode) {
        int currentSyncStatus = result.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 0);
        if (currentSyncStatus != 1) {
            result.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", pSuccess ? 0 : 1);
            if (failureCode != null) {
                result.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", failureCode.name());
            }
        }
    }

    public enum SyncStatus {
        SUCCESSFUL,
        SUCCESSFUL_NOTHING_TO_DO,
        FAILED_SERVER_EXCEPTION,
        FAILED_REMOTE_DEVICE_EXCEPTION,
        FAILED_INTERNAL_EXCEPTION,
        FAILED_SYNC_CANCELLED
    }

    public enum SyncState {
        PREPARING,
        PREPARED,
        EXECUTING,
        EXECUTED
    }
}
