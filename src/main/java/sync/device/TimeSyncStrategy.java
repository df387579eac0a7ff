/*
 * Runs a time sync through a TimeSyncTask, tracking an active run with syncStarted and
 * lastActivityTime under a shared lock. onSyncFinished starts a run, posts a watchdog on a
 * dedicated handler thread and executes the task. Each Intent update from the task refreshes
 * lastActivityTime, and the executed action ends the run through finishSync. The watchdog rechecks
 * every 60 seconds; once a full minute passes with no activity, it cancels the task, finishes the
 * sync and reports failure. A disconnect of this device finishes any active run and then shuts
 * down.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeState;
import app.device.connection.ConnectionEvent;
import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.DisconnectionEvent;
import app.sync2.SyncDataCallback;
import app.sync2.SyncInitializer;
import sync.device.DeviceSyncManager;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Observable;

public class TimeSyncStrategy extends SyncStrategy implements ConnectionListener {
	public long lastActivityTime = 0;
	/**
	 * An empty array used only as a monitor. It guards syncStarted and lastActivityTime, which
	 * both the handler thread and the callbacks touch.
	 */
	public final byte[] lock = new byte[0];
	public final HandlerThread handlerThread = new HandlerThread("TimeSyncStrategy_HandlerThread");
	public Handler handler;

	// Indicates that sync has been started. Sync is started after an onSyncFinished callback is received.
	public boolean syncStarted = false;

	public final AbstractDeviceSync operation;

	public TimeSyncStrategy(@NonNull SyncStrategyFactory.StrategyType strategyType,
							@NonNull DeviceProfile deviceProfile,
							@NonNull Context context, @NonNull DeviceSyncHost syncHost) {
		super(strategyType, deviceProfile, context, syncHost);

		operation = new TimeSyncTask(context, syncHost);

		operation.addObserver(this);
		Gdi.getInstance(context).core.listeners.add(this);
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
	}

	@Override
    public boolean isSupported() {
		boolean isSyncInProgress;
		synchronized (lock) {
			isSyncInProgress = syncStarted || operation.isActive();
		}
        if (isSyncInProgress) {
			logger.debug("isSyncInProgress: YES! " +
                    "syncStartBroadcasted=" + syncStarted +
                    "; isOperationRunning=" + operation.isActive());
        }
        return isSyncInProgress;
    }

	@Override
	public void shutdown() {
		// Pending watchdog posts are removed before the thread quits.
		handler.removeCallbacksAndMessages(null);
		handlerThread.quit();

		super.shutdown();

		Gdi.getInstance(context).core.listeners.remove(this);
		operation.terminate();
	}

	@Override
	public void onBroadcastReceived(Intent intent) {
		// no-op
	}

	@Override
	public void onConnectionEvent(ConnectionEvent connectionEvent) {
		// no-op
	}

	@Override
	public SyncResultInfo getSyncDataType() {
		return null;
	}

	@Override
	public SyncSettings getSyncDataProvider() {
		return null;
	}

	public final void finishSync() {
		Bundle syncResult = null;
		synchronized (lock) {
			// Pending watchdog posts are cleared. A watchdog already running rechecks syncStarted
			// under the same lock.
			handler.removeCallbacksAndMessages(null);
			// Only the first finish of a run builds a result; later calls find syncStarted false
			// and send nothing.
			if (syncStarted) {
				finishTime = System.currentTimeMillis();
				syncResult = new Bundle();

				operation.applyResult(syncResult);

				sendSyncAnalytics(syncResult);

				syncStarted = false;
				lastActivityTime = 0;
			}
		}
		// The Bundle is sent outside the lock, after the state has been reset.
		if (syncResult != null) {
			sendSyncFinished(syncResult);
			logger.info("***** TIME SYNC FINISHED!!! *****");
		}
	}

	@Override
	public void sendSyncAnalytics(Bundle syncResult) {
		SyncDataCallback deviceSyncInterface = SyncInitializer.getDataCallback();
		if (SyncInitializer.isInitialized()) {
			if (deviceSyncInterface != null && syncResult != null) {
				DeviceSyncManager instance = DeviceSyncManager.getInstance();
				// A failure code is added only when the task did not succeed, and it is chosen
				// from the manager's serviceEnabled flag.
				if (!operation.isSuccessful()) {
					FailureCode failureCode = instance.serviceEnabled
	                        ? FailureCode.SYNC_NOT_ENABLED
	                        : FailureCode.SYNC_STATUS_CHECK_FAILED;
					syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE",
	                        failureCode.name());
				}
				ProgressVisibility visibility = getProgressVisibility();
				// Visibilities are compared as bytes. Any visibility other than
				// ALWAYS_SHOW_PROGRESS becomes SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.
				if ((byte) visibility.value != (byte) ProgressVisibility.ALWAYS_SHOW_PROGRESS
						.value) {
					visibility = ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND;
				}
				if (deviceProfile != null) {
					getUnitId();
					deviceProfile.getDeviceFullName();
					deviceProfile.getSoftwareVersion();
					deviceProfile.getProductNumber();
				}
			}
		}
	}

	@Override
	public void onSyncFinished(long supportedDataTypes, ProgressVisibility progressVisibility,
			String errorMessage) {
		// Forwards with "Normal" as the serverResponse.
		onSyncFinished(supportedDataTypes, progressVisibility, errorMessage, "Normal");
	}

	@Override
	public void onSyncFinished(long supportedDataTypes, ProgressVisibility progressVisibility, String errorMessage, String serverResponse) {
		logger.info("***** TIME SYNC STARTED!!! *****");
		logger.info("ProgressVisibility=" + progressVisibility + ", supplied " +
                         "downloadBitMask=" + supportedDataTypes);

		this.setProgressVisibility(progressVisibility);
		this.errorMessage = errorMessage;

		// -1 marks the run as unfinished until finishSync stamps it.
		finishTime = -1;

		synchronized (lock) {
			// Sync started
			syncStarted = true;
			lastActivityTime = System.currentTimeMillis();
		}

		this.sendSyncStarted();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					if (!syncStarted) {
						return;
					}
					// Example: the first check fires 60 s after start. If the last activity was at
					// 30 s, 30000 + 60000 > 60000, so the check reschedules. At 120 s, 90000 <
					// 120000, so the stuck sync is cleared if isSupported still holds.
					if (lastActivityTime > 0 && (60000 + lastActivityTime) > System.currentTimeMillis()) {
						// Reschedule to come back in a minute
						handler.postDelayed(this, 60000);
						return;
					}
				}

				if (isSupported()) {
					logger.error("Sync has been inactive for over 60 seconds. Clearing stuck sync.");
					operation.cancel();
					finishSync();
					deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_FAILURE);
				}
			}
		}, 60000);

		// Start the sync
		operation.attachDevice(deviceProfile);
		// The task starts only after the watchdog is posted, so a task that never reports is still
		// cleared.
		operation.execute();
	}

	@Override
	public void onUpdate(Observable observable, Object object) {
		// Only Intent updates with a non-empty action count as activity and refresh
		// lastActivityTime.
		if (observable == null || !(object instanceof Intent)) {
			return;
		}
		final Intent intent = (Intent) object;

		if (TextUtils.isEmpty(intent.getAction())) {
			return;
		}

		String action = intent.getAction();
		if (action == null) {
			return;
		}

		synchronized (lock) {
			lastActivityTime = System.currentTimeMillis();
		}

		if (action.equals("com.garmin.android.lib.sync.DeviceSyncTime.action.ACTION_EXECUTED")) {
			// finishSync sends the result before the device manager is notified.
			finishSync();
			if (operation.isSuccessful()) {
				deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_SUCCESS);
			} else {
				deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_FAILURE);
			}
		}

	}

	@Override
	public void onDisconnect(DisconnectionEvent disconnectionEvent) {
		// Disconnects of other devices are ignored.
		if (!getMacAddress().equals(disconnectionEvent.getProfile().getMacAddress())) {
			return;
		}
		if (isSupported()) {
			logger.warn("Device disconnected while sync in progress. Fail sync and then cleanup");
			operation.processRemoteDisconnect();
			finishSync();
		} else {
			logger.debug("Device disconnected while sync isn't " +
                    "running. Cleanup strategy");
		}
		// Shutdown happens whether or not a run was active.
		shutdown();
	}

	@Override
	public void onConnectionFailure(ConnectionFailureEvent connectionFailureEvent) {
		// no-op
	}
}
