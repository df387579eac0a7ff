/*
 * Base for the pairing steps. It holds the device, an optional state listener, a tagged logger and
 * a private single-thread executor, and it defines the shared reactions to intents, abort and
 * disconnection. Subclasses implement start and end through finish or fail from Operation; abort
 * and onDisconnection only build the PairingException that fail receives. disconnectDevice is
 * static and needs only a device and a listener.
 */
package pairing.operation2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.core.logger.LoggerFactory;
import app.pairing.ble.PairingKeys;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.PairingInitializer;
import device.pairing.listener.PairingStateListener;
import pairing.operation.Operation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class PairingOperation extends Operation {
    public final org.slf4j.Logger logger;
    public final Context context;
    public final String tag;

    @NonNull
    public final PairedDevice device;
    @Nullable
    public PairingStateListener listener = null;
    /**
     * One worker thread with an unbounded queue: submitted tasks run one at a time in submission
     * order, and because core timeout is allowed, the thread exits after 60 s idle.
     */
    public final ExecutorService executor = newOperationExecutor();

    private static ExecutorService newOperationExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public PairingOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        @Nullable String tag
    ) {
        super();
        // The tag falls back to the class's simple name when null and is prefixed with PAIR#, so a
        // FirstSyncOperation built with no tag logs as PAIR#FirstSyncOperation.
        this.tag = "PAIR#"+((tag == null) ? getClass().getSimpleName() : tag);
        this.context = context;
        this.device = device;
        this.listener = listener;
        this.logger = LoggerFactory.getLogger(this.tag);
    }

    /**
     * Default true; RetrieveDeviceXmlOperation overrides it with false.
     */
    public boolean isBlocking() {
        return true;
    }

    public void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        // Disconnects are ignored here unless the device asks to fail on them; a missing GATT
        // status extra is reported as -99.
        if (PairingKeys.ACTION_DISCONNECT.equals(action) && device.shouldFailOnDisconnect()) {
            onDisconnection(intent.getIntExtra("com.garmin.android.gdi.EXTRA_GATT_STATUS_VALUE", -99));
        }
    }

    public void abort() {
        fail(new PairingException(PairingOperation.this, ErrorCode.ABORTED, null));
    }


    public void onDisconnection(int status) {
        // The device is flagged to send a pairing start again before the operation fails.
        device.setSendPairingStart(true);
        fail(new PairingException(this, ErrorCode.DISCONNECTION, "Gatt status: " + status));
    }

    public static void disconnectDevice(@NonNull PairedDevice device, @Nullable PairingStateListener listener,
                                        final boolean force) {
        device.setSendPairingStart(true);
        // The record update runs on AsyncTask's shared pool, so the listener can receive
        // DISCONNECTING below before the update completes.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                long unitId = device.getDeviceUnitID();
                String bleAddress = device.getBLEDevice() != null ? device.getBLEDevice().macAddress : null;
                PairingInitializer.getAdapter().updateDeviceRecord(unitId, bleAddress, force);
            }
        });

        if (listener != null) {
            listener.onStateChanged(PairingState2.DISCONNECTING);
        }
    }

    public abstract void start() throws PairingException;
}
