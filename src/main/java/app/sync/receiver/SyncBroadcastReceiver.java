/*
 * Collects the action strings of the selected broadcast types and an optional device unit id at
 * construction, then handles sync broadcasts in onReceive. onReceive drops intents without extras
 * or an action, resolves the sender's remote id from one of two extras, drops broadcasts from
 * other devices, and dispatches on the action. The handled branches treat this receiver as a
 * FirstSyncReceiver and drive its handler: they report progress to its listener, cancel its
 * timeout timer and complete the sync with a status and a reason.
 */
package app.sync.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Glogger;
import app.sync.PairingSyncHandler.SyncProgressForwarder;
import g.e.c.d.f.sync.FirstSyncHandler;
import g.e.c.d.f.sync.FirstSyncHandler.FirstSyncReceiver;
import app.sync.PairingProgressListener;
import sync.device.SyncDeniedReason;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

/**
 * Encapsulation of the basic interesting notifications all subscribers to
 * the sync process will want.
 */
public abstract class SyncBroadcastReceiver extends BroadcastReceiver {
    public org.slf4j.Logger logger = Glogger.getLogger("SYNC#AbstractSyncBroadcastReceiver");
    public final Collection<String> eventActions;
    /**
     * Null means broadcasts from any device are handled; otherwise only the matching remote id
     * gets through onReceive.
     */
    public final Long deviceUnitId;

    static {
        final SyncBroadcastType[] defaultTypes = new SyncBroadcastType[]
                {
                        SyncBroadcastType.SYNC_ACTIVE,
                        SyncBroadcastType.OVERALL_PROGRESS
                };
    }

    public boolean initialized;

    /**
     * @param types  The type of listener this receiver should provide callbacks for. Must select
     *               at least one broadcast.
     * @param unitId The unit id to limit callbacks to. If more than one unit id is listening for
     *               broadcasts, it's important to limit them to avoid mixing up data. If the unit
     *               id provided is null or not above 0, broadcasts are not limited.
     */
    public SyncBroadcastReceiver(
            @NonNull final SyncBroadcastType[] types,
            @Nullable final Long unitId) {
        // A set is used because several types may share actions; duplicates collapse to one entry.
        final Set<String> events = new HashSet<>();

        if (types != null) {
            for (final SyncBroadcastType type : types) {
                events.addAll(Arrays.asList(type.actions));
            }
        }

        // A null or empty types array, or types whose actions are all empty, leaves the set empty
        // and makes construction fail.
        if (events.isEmpty()) {
            throw new IllegalArgumentException("Cannot create sync receiver with no selected events/broadcasts");
        } else {
            this.eventActions = events;
        }
        // Zero and negative ids mean no filter, so passing 0L behaves like passing null.
        if (unitId == null || unitId <= 0) {
            deviceUnitId = null;
        } else {
            deviceUnitId = unitId;
        }
    }

    @Override
    @CallSuper
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        if (intent.getExtras() == null || action == null) {
            return;
        }

        // Bundle.getLong returns 0 when the key is absent, so 0 here means the newer extra was not
        // sent.
        long remoteId = intent.getExtras()
                .getLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID");
        // Only when the newer extra is missing or not positive is the older unit id extra read,
        // which again yields 0 if absent.
        if (remoteId <= 0) {
            // backwards compatibility.
            remoteId = intent.getExtras()
                    .getLong("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID");
        }

        if (remoteId < 0) {
            return;
        }
        // With a filter set, remote id 0 is dropped as well; for example, a filter of 42 passes
        // only remote id 42, while with no filter remote id 0 passes through.
        if (deviceUnitId != null && !(remoteId > 0 && remoteId == deviceUnitId)) {
            return;
        }

        switch (action) {
            // Sync start reports zero progress and cancels the timeout timer, so an active sync is
            // not treated as timed out.
            case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED": {
                intent.getExtras();
                final FirstSyncHandler handler = ((FirstSyncReceiver) this).handler;
                final PairingProgressListener listener = handler.progressListener;
                if (listener != null) {
                    ((SyncProgressForwarder) listener).onProgress(0.0);
                }
                final Timer timer = handler.timeoutTimer;
                if (timer != null) {
                    timer.cancel();
                }
                break;
            }
            // getFloat yields 0.0 when the progress extra is absent, and that value is forwarded
            // unchanged.
            case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS": {
                final float progress = intent.getExtras().getFloat(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE");
                intent.getExtras();
                final PairingProgressListener listener = ((FirstSyncReceiver) this).handler.progressListener;
                if (listener != null) {
                    ((SyncProgressForwarder) listener).onProgress(progress);
                }
                break;
            }
            // A missing status extra defaults to 1 and is handled as a failure, and a missing
            // failure code becomes the empty string.
            case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED": {
                final int overallStatus = intent.getIntExtra(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 1);
                final Bundle extras = intent.getExtras();
                final FirstSyncReceiver receiver = (FirstSyncReceiver) this;
                final String failureCode = extras.getString(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", "");
                String failureReason;
                // For a failed sync the reason is the upload failure type, else the download
                // failure type, else the failure code; for example, status 1 with only a download
                // type set reports that type. A successful sync always reports the failure code.
                if (overallStatus != 0) {
                    // prefer the upload failure type, then the download failure type
                    failureReason = extras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE");
                    if (TextUtils.isEmpty(failureReason)) {
                        failureReason = extras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE");
                        if (TextUtils.isEmpty(failureReason)) {
                            failureReason = failureCode;
                        }
                    }
                } else {
                    failureReason = failureCode;
                }
                FirstSyncHandler.complete(receiver.handler, overallStatus, failureReason);
                break;
            }
            // These actions are accepted but produce no callback here.
            case "com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED":
                intent.getExtras();
                break;
            case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED":
                intent.getExtras();
                break;
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED":
                intent.getExtras();
                break;
            case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED":
                intent.getExtras();
                break;
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED":
                intent.getExtras();
                break;
            // An empty or missing status skips the denial handling altogether.
            case "com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED": {
                final String status = intent.getExtras().getString("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_REQUEST_STATUS");
                if (!TextUtils.isEmpty(status)) {
                    // Enum.valueOf throws IllegalArgumentException for a name that is not a
                    // SyncDeniedReason constant.
                    final SyncDeniedReason reason = SyncDeniedReason.valueOf(status);
                    intent.getExtras();
                    final FirstSyncReceiver receiver = (FirstSyncReceiver) this;
                    // The timer is cancelled before any completion, so a denial is not followed by
                    // a timeout.
                    if (FirstSyncHandler.getTimer(receiver.handler) != null) {
                        FirstSyncHandler.getTimer(receiver.handler).cancel();
                    }
                    // Ordinals 1 and 4 complete with status 0 and the reason's name, ordinal 5
                    // only logs an error without completing, and any other ordinal completes with
                    // status 1; for example, ordinal 2 leads to complete(handler, 1, name).
                    final int ordinal = reason.ordinal();
                    if (ordinal != 1 && ordinal != 4) {
                        if (ordinal != 5) {
                            FirstSyncHandler.LOGGER.warn("onSyncDenied: Failure: " + reason);
                            FirstSyncHandler.complete(receiver.handler, 1, reason.name());
                            break;
                        }
                        FirstSyncHandler.LOGGER.error("onSyncDenied: App wanted to handle sync. Why is FirstSyncHandler listening to broadcasts???");
                        break;
                    }
                    FirstSyncHandler.LOGGER.error("onSyncDenied: Non-blocking failure: " + reason);
                    FirstSyncHandler.complete(receiver.handler, 0, reason.name());
                }
                break;
            }
            default:
                break;
        }

    }
}
