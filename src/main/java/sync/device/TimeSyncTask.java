/*
 * Runs a device time sync and reports its outcome. execute either finishes at once as nothing to
 * do when the profile carries a certain configuration flag, or marks the task EXECUTING and
 * registers the device with the host, whose callbacks finish it as success or failure. Every
 * ending goes through broadcastExecuted, which calls onStop, marks the task EXECUTED and hands
 * observers an intent carrying the device id, MAC address, name and any failure reason.
 * applyResult later turns the recorded state and status into time sync extras in a result bundle.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;
import g.e.a.handshake.callback.PairingCallbacks;

public class TimeSyncTask extends DeviceSyncSession {
    public TimeSyncTask(Context context, DeviceSyncHost config) {
        super(context, "DeviceSyncTime", config);
    }

    public static void completeSync(TimeSyncTask task) {
        task.finishSuccessfully();
    }

    @Override
    public void resumeAfterWait() {
    }

    public final void finishSuccessfully() {
        // Status is set before broadcasting so observers and applyResult already see SUCCESSFUL.
        setStatus(SyncStatus.SUCCESSFUL);
        broadcastExecuted(null);
    }

    @NonNull
    @Override
    public String getTag() {
        // Same string as the action of the broadcast intent.
        return "com.garmin.android.lib.sync.DeviceSyncTime.action.ACTION_EXECUTED";
    }

    @Override
    public String getActionName() {
        return null;
    }

    @Override
    public void finishWithMessage(String message) {
        // The fail methods reach here after setFailure, so their reason becomes the intent's
        // failure extra.
        broadcastExecuted(message);
    }

    public final void broadcastExecuted(String aFailureReason) {
        onStop();

        Intent lIntent = new Intent("com.garmin.android.lib.sync.DeviceSyncTime.action.ACTION_EXECUTED");

        lIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());

        lIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());

        lIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        // Added only when non-empty, so success broadcasts carry no reason.
        if (!TextUtils.isEmpty(aFailureReason)) {
            lIntent.putExtra("com.garmin.android.lib.sync.DeviceSyncTime.extra.EXTRA_NAME_FAILURE_REASON", aFailureReason);
        }

        // Marked EXECUTED before observers run, so isExecuted is already true for them.
        setState(SyncState.EXECUTED);

        String lMessage = "notifyTimeExecuted" + (TextUtils.isEmpty(aFailureReason) ? "" : (":aFailureReason=" + aFailureReason));
        LogFormat.logTo(logger, lMessage, isNotEmpty(aFailureReason));
        // Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(lIntent);
    }

    @Override
    public void applyResult(@NonNull Bundle result) {
        FailureCode failureCode = null;
        boolean success = false;
        // No state and not cancelled: the time sync did not run.
        if (!hasState() &&!isCancelled()) {
            success = true;
            result.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 2);
        } else if (!isSuccessful() && !isNothingToDo()) {
            failureCode = this.errorCode;
            result.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 1);
            result.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TYPE", getFailureReason());
            result.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL", getFailureDetail());
            result.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TRACE", getFailureTrace());
        } else {
            // Status 0 for SUCCESSFUL and SUCCESSFUL_NOTHING_TO_DO.
            success = true;
            result.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 0);
        }
        putOverallStatus(result, success, failureCode);
    }

    @Override
    public synchronized void cancel() {

    }

    @Override
    public void execute() {
        // Configuration flag 71: the device supports current time requests
        if (getDeviceProfile() != null && getDeviceProfile().getConfigurationFlags().contains(71)) {
            logger.info("execute: Not executing as device has CURRENT_TIME_REQUEST_SUPPORT capability");
            // The task never enters EXECUTING on this path; broadcastExecuted still marks it
            // EXECUTED.
            setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);
            broadcastExecuted(null);
            return;
        }

        logger.info("execute: begin");

        // Set before registering so that a cancellation or disconnect during the wait finds the
        // task active and is recorded as a failure.
        setState(SyncState.EXECUTING);

        try {
            config.registerDevice(getMacAddress(), new PairingCallbacks.TimeInfo() {
                @Override
                public void setSucceeded() {
                    finishSuccessfully();
                }

                @Override
                public void setFailed(String reason) {
                    finishWithMessage(reason);
                }
            });
        } catch (InvalidUnitIDException | RemoteGdiServiceDeadException e) {
            // Only the message is broadcast as the reason; the status stays as it was.
            broadcastExecuted(e.getMessage());
        }
        logger.info("execute: end");
    }
}
