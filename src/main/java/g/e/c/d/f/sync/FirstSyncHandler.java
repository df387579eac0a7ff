/*
 * Follows one device's first sync: it listens for sync broadcasts for one unit and reports the
 * sync result to the pairing marker and the connection listener. registerReceiver and
 * unregisterReceiver check the receiver's initialized flag, so repeated calls are harmless.
 * complete converts the result code to success or failure, queues the unregister on the main
 * thread and tells the first-sync operation. SyncStartTimeoutTask is a TimerTask that ends the
 * sync as failed with code 1.
 */
package g.e.c.d.f.sync;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sync.PairingProgressListener;
import sync.device.DeviceSyncManager;
import app.sync.receiver.SyncBroadcastReceiver;
import app.sync.receiver.SyncBroadcastType;
import g.e.a.b.bluetooth.BroadcastUtils;
import pairing.marker.PairingMarker;
import app.device.ble.DeviceInfoDto;
import device.pairing.listener.DeviceConnectionListener;
import pairing.operation2.FirstSyncOperation;
import app.logger.Glogger;

import org.slf4j.Logger;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirstSyncHandler {

    public static final Logger LOGGER = Glogger.getLogger("PAIR#FirstSyncHandler");

    /**
     * The three broadcast types the receiver subscribes to, passed with the unit ID to
     * SyncBroadcastReceiver.
     */
    public static final SyncBroadcastType[] SYNC_EVENT_TYPES = {SyncBroadcastType.SYNC_ACTIVE, SyncBroadcastType.OVERALL_PROGRESS, SyncBroadcastType.SYNC_DENIED};

    @Nullable
    public final PairingMarker pairingMarker;

    /** The pairing marker as the listener of the sync's progress and result. */
    @Nullable
    public final PairingProgressListener progressListener;

    public final Handler mainHandler;

    public final DeviceInfoDto syncUnit;

    @Nullable
    public final DeviceConnectionListener connectionListener;

    public final boolean enabled;

    @NonNull
    public final Context context;
    public final AtomicBoolean isRunning;
    public final SyncBroadcastReceiver syncReceiver;
    public Timer timeoutTimer;

    public FirstSyncHandler(@NonNull Context context, @Nullable PairingMarker pairingMarker, DeviceInfoDto deviceInfoDto, @Nullable DeviceConnectionListener deviceConnectionListener, boolean enabled) {
        this.isRunning = new AtomicBoolean(false);
        this.context = context;
        this.pairingMarker = pairingMarker;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.syncUnit = deviceInfoDto;
        this.connectionListener = deviceConnectionListener;
        this.enabled = enabled;
        Timer timer = this.timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
        // A fresh Timer for each handler, which getTimer exposes to callers outside the class.
        this.timeoutTimer = new Timer();
        // A non-null marker must also implement PairingProgressListener, or construction fails
        // here with ClassCastException.
        this.progressListener = (PairingProgressListener) pairingMarker;
        // Created last because the receiver's constructor reads syncUnit for its unit ID.
        this.syncReceiver = new FirstSyncReceiver(this);
    }

    /**
     * The receiver of this handler's sync broadcasts: SyncBroadcastReceiver reports them to the
     * handler.
     */
    public static class FirstSyncReceiver extends SyncBroadcastReceiver {
        public final FirstSyncHandler handler;

        public FirstSyncReceiver(FirstSyncHandler handler) {
            super(SYNC_EVENT_TYPES, handler.syncUnit.getUnitId());
            this.handler = handler;
        }

        // Logs every received sync broadcast before the receiver handles it
        @Override
        public void onReceive(Context context, Intent intent) {
            FullSyncUtil.logReceiverExtras(intent.getAction(), intent.getExtras());
            super.onReceive(context, intent);
        }
    }

    public static Timer getTimer(FirstSyncHandler firstSyncHandler) {
        return firstSyncHandler.timeoutTimer;
    }

    public void unregisterReceiver() {
        SyncBroadcastReceiver syncBroadcastReceiver = this.syncReceiver;
        Context ctx = this.context;
        // The flag makes unregistering idempotent, and registerReceiver sets it after
        // registration.
        if (syncBroadcastReceiver.initialized) {
            try {
                ctx.unregisterReceiver(syncBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                // Thrown when the context holds no such registration; it is logged, and the
                // finally block still clears the flag so a later registerReceiver can register
                // again.
                syncBroadcastReceiver.logger.error("somewhere registration is lost", e);
            } finally {
                syncBroadcastReceiver.initialized = false;
            }
        }
    }

    public void registerReceiver() {
        SyncBroadcastReceiver syncBroadcastReceiver = this.syncReceiver;
        Context ctx = this.context;
        if (!syncBroadcastReceiver.initialized) {
            IntentFilter intentFilter = new IntentFilter();
            for (String action : syncBroadcastReceiver.eventActions) {
                intentFilter.addAction(action);
            }
            // Senders must hold the permission from BroadcastUtils unless sync is enabled (the
            // senders then broadcast without it); a null permission lets any sender through. A null Handler delivers
            // onReceive on the main thread.
            context.registerReceiver(syncBroadcastReceiver, intentFilter, !DeviceSyncManager.getInstance().isSyncEnabled() ? BroadcastUtils.getBroadcastPermission(ctx) : null, (Handler) null);
            // Set after registering so a second call does not register the same receiver twice.
            syncBroadcastReceiver.initialized = true;
        }
    }

    /**
     * Example: resultCode 0 with message "" reports success with a null message, while any other
     * code, such as the timeout's 1, reports failure.
     */
    public static void complete(FirstSyncHandler firstSyncHandler, int resultCode, String message) {
        boolean success = resultCode == 0;
        if (firstSyncHandler.pairingMarker != null) {
            ((PairingProgressListener) firstSyncHandler.pairingMarker).onSyncResult(success, (TextUtils.isEmpty(message) ^ true ? message : null));
        }
        // Unregistering is queued on the main thread rather than done here, so complete can be
        // called from a Timer thread such as the one running SyncStartTimeoutTask.
        firstSyncHandler.mainHandler.post(() -> firstSyncHandler.unregisterReceiver());
        DeviceConnectionListener deviceConnectionListener = firstSyncHandler.connectionListener;
        // A non-null connection listener must be a FirstSyncOperation, or the cast below throws
        // ClassCastException.
        if (deviceConnectionListener != null) {
            ((FirstSyncOperation) deviceConnectionListener).onFirstSyncFinished(success);
        }
    }
}
