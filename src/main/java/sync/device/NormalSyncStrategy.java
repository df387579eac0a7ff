/*
 * Drives a device upload sync by building a DeferredFileSyncSource and a DeviceUploadTask,
 * observing that task and listening for connection events from Gdi. A run begins in
 * onSyncFinished, which sets syncRunning, announces the start and resumes the uploader. The
 * uploader then reports through onUpdate: a prepared action triggers execution, and an executed
 * action notifies the device manager and calls reportSyncResult. reportSyncResult turns the
 * uploader's state into a Bundle of status codes and failure details, logs a summary and sends it,
 * guarded by syncRunning. A disconnect reports the result and shuts the strategy down.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeState;
import app.device.connection.ConnectionEvent;
import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.DisconnectionEvent;
import sync.device.DeviceSyncManager;
import app.sync2.SyncInitializer;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Observable;

public class NormalSyncStrategy extends SyncStrategy implements ConnectionListener {

	public NormalSyncStrategy(SyncStrategyFactory.StrategyType strategyType, DeviceProfile deviceProfile, Context context, DeviceSyncHost syncHost) {
		super(strategyType, deviceProfile, context, syncHost);

		// syncRunning starts false, so reportSyncResult does nothing before a run begins.
		syncRunning = false;

		uploadManager = new DeferredFileSyncSource(deviceProfile, syncHost);
		// The uploader is built over uploadManager, so the upload source must exist first.
		uploader = new DeviceUploadTask(context, uploadManager, syncHost);

		logger.trace("initialize: begin");
		// Observing the uploader routes its Intent updates into onUpdate. shutdown undoes both
		// this registration and the Gdi listener registration.
		uploader.addObserver(this);
		Gdi.getInstance(context).core.listeners.add(this);
		logger.trace("initialize: end");
	}

	@Override
	public boolean isSupported() {
		return uploader.isActive();
	}

	@Override
	public void onBroadcastReceived(Intent intent) {
		// nothing to do
	}

	@Override
	public void shutdown() {
		logger.trace("terminate: begin");
		super.shutdown();
		unregisterGlobalReceiver();
		// Removes the two registrations made in the constructor before terminating the uploader.
		Gdi.getInstance(context).core.listeners.remove(this);
		uploader.deleteObserver(this);
		uploader.terminate();
		logger.trace("terminate: end");
	}

	@Override
	public void onConnectionEvent(@NonNull ConnectionEvent connectionEvent) {
		// nothing to do
	}

	@Override
	public SyncResultInfo getSyncDataType() {
		// success comes from isUploadSuccessful. sequence is finishTime, which is -1 while a run
		// is open and the finish timestamp once reportSyncResult has run.
		SyncResultInfo syncDataType = new SyncResultInfo();
		syncDataType.success = this.isUploadSuccessful();
		syncDataType.sequence = this.finishTime;
		FailureCode failureCode = null;
		// errorCode is read only when the uploader has state; otherwise errorCode on the result is
		// left unset.
		if (uploader.hasState()) {
			failureCode = uploader.errorCode;
		}
		if (failureCode != null) {
			syncDataType.errorCode = failureCode;
			failureCode.name();
		}
		return syncDataType;
	}

	@Override
	public SyncSettings getSyncDataProvider() {
		SyncSettings syncDataProvider = new SyncSettings();
		syncDataProvider.id = getUnitId();
		syncDataProvider.tag = getDeviceName();
		syncDataProvider.uploadCumulativeSize = uploader.getCumulativeSize();
		syncDataProvider.uploadSizeToTransfer = uploader.getSizeToTransfer();
		syncDataProvider.uploadCompletedItemCount = uploader.getCompletedItemCount();
		syncDataProvider.uploadItemCount = uploader.getItemCount();

		// Without uploader state, progress stays 0. With state, a zero total counts as 100
		// percent; otherwise, for example, 250 of 1000 bytes gives 250*100F/1000 = 25.0. The float
		// literal keeps the division from being integer division.
		float scale = 0;
		if (uploader.hasState()) {
			long cumulativeSize = uploader.getCumulativeSize();
			long totalSize = uploader.getSizeToTransfer();
			scale = (totalSize == 0) ? 100 : (cumulativeSize * 100F) / totalSize;
			// Scale shall not exceed 100 even if cumulative size is larger than total size
			scale = scale > 100F ? 100F : scale;
			logger.debug("uploadProgress(%)=" + scale +
                                ", cumulativeSize=" + cumulativeSize +
                                ", totalSize=" + totalSize);
		}
		syncDataProvider.progressScale = scale;
		syncDataProvider.setProgressMode(this.getProgressVisibility());
		return syncDataProvider;
	}

	@Override
	public void onUpdate(Observable observable, Object object) {
		// Only Intent updates carry an action to dispatch on; any other object is ignored.
		if (object != null && object instanceof Intent) {
			final Intent intent = (Intent) object;

			final String action = intent.getAction();
			// A prepared upload is executed at once. The executed action ends the run.
			if ("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED".equals(action)) {
				uploader.execute();
			} else if ("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED".equals(action)) {
				// The device manager is notified before reportSyncResult, so this notification is
				// sent even when that method skips because syncRunning is false.
				if (isUploadSuccessful()) {
					deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_SUCCESS);
				} else {
					deviceManager.notifyProgress(getMacAddress(), HandshakeState.FINISHED_WITH_FAILURE);
				}

				this.reportSyncResult();
			}

		}
	}

	/**
	 * The upload counts as successful when it succeeded or had nothing to do. With no uploader
	 * state, or any other outcome, the result is false.
	 */
	public final boolean isUploadSuccessful() {
		boolean uploadSuccessful = false;
		if (uploader.hasState()) {
			if (!uploader.isSuccessful() && !uploader.isNothingToDo()) {
				uploader.isFailed();
			} else {
				uploadSuccessful = true;
			}
		}
		return uploadSuccessful;
	}

	@Override
	public void onSyncFinished(long supportedDataTypes, ProgressVisibility progressVisibility,
			String errorMessage, String serverResponse) {
		// serverResponse is dropped and the call goes to the three-argument form.
		onSyncFinished(supportedDataTypes, progressVisibility, errorMessage);
	}

	@Override
	public void onSyncFinished(long supportedDataTypes, ProgressVisibility progressVisibility,
			String errorMessage) {
		logger.info("***** SYNC STARTED!!! *****");
		logger.debug("ProgressVisibility=" + progressVisibility + ", supplied " +
	                 	"downloadBitMask=" + supportedDataTypes);
		this.setProgressVisibility(progressVisibility);
		this.errorMessage = errorMessage;

		// upload
		finishTime = -1;
		// Set before sendSyncStarted and before the uploader resumes, so a result the uploader
		// produces during this run passes reportSyncResult's guard.
		syncRunning = true;
		this.sendSyncStarted();
		// The device is attached before resuming, so the uploader works against this strategy's
		// profile.
		uploader.attachDevice(deviceProfile);
		uploader.resumeAfterWait();
	}

	/**
	 * True from a run's start until reportSyncResult completes, which makes that method report at
	 * most once per start.
	 */
	public boolean syncRunning;

	@Override
	public void onDisconnect(@NonNull DisconnectionEvent disconnectionEvent) {
		logger.warn("onDeviceDisconnected");
		// The uploader is told of the disconnect first, then the result is built from its state,
		// then the strategy shuts down. reportSyncResult does nothing if no run is active.
		uploader.processRemoteDisconnect();
		this.reportSyncResult();
		this.shutdown();
	}

	@Override
	public void onConnectionFailure(@NonNull ConnectionFailureEvent connectionFailureEvent) {
		// nothing to do
	}

    /**
     * EXTRA_UPLOAD_STATUS is 0 for success or nothing to do, 1 for a failure, and 2 when the
     * uploader has no state. The overall status is 0 when success holds and 1 otherwise.
     */
    public final void reportSyncResult() {
        if (syncRunning) {
            finishTime = System.currentTimeMillis();

            Bundle syncResult = new Bundle();

            boolean success = false;
            String userFailureReason = null;
            String userFailureDetail = null;
            String userFailureTrace = null;
            FailureCode failureCode = null;

            if (uploader.hasState()) {
                if (uploader.isSuccessful()) {
                    syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS",
                            0);
                    success = true;
                } else {
                    // Nothing to do is reported as a success, with NO_ITEM_TO_PROCESS stored as
                    // the success reason.
                    if (uploader.isNothingToDo()) {
                        syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS",
                                0);
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON",
                                AbstractDeviceSync.FailureMessage.NO_ITEM_TO_PROCESS.name());
                        success = true;
                    } else if (uploader.isFailed()) {
                        syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS",
                                1);
                        userFailureReason = uploader.getFailureReason();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE",
                                userFailureReason);
                        userFailureDetail = uploader.getFailureDetail();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL",
                                userFailureDetail);
                        userFailureTrace = uploader.getFailureTrace();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE",
                                userFailureTrace);
                        // Only this branch records a failure code, so EXTRA_OVERALL_FAILURE_CODE
                        // is set only for failures the uploader itself reports.
                        failureCode = uploader.errorCode;
                    } else {
                        syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS",
                                1);
                        userFailureReason = AbstractDeviceSync.FailureMessage.ERROR_PRIOR_TO_EXECUTE.name();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE",
                                userFailureReason);
                        userFailureDetail = uploader.getFailureDetail();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL",
                                userFailureDetail);
                        userFailureTrace = uploader.getFailureTrace();
                        syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE",
                                userFailureTrace);
                   }
                }
            } else {
				// With no uploader state the status is 2, logged as NOT_STARTED, and it still
				// counts as overall success.
				syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS",
						2);
				success = true;
			}
			syncResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS",
					success ? 0 : 1);
			if (failureCode != null) {
				syncResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", failureCode.name());
			}

			StringBuilder sb = new StringBuilder();
			sb.append("******************** SYNC RESULT ********************").append("\n");
			// upload status
			sb.append("Upload Status=");
			// The log summary rereads the status from the Bundle rather than from the branches
			// above.
			switch (syncResult.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS")) {
				case 1:
					sb.append("FAILED");
					// The detail passes through truncateReason with a limit of 100 for the log
					// only; the Bundle keeps the untruncated value put earlier.
					userFailureDetail = truncateReason(userFailureDetail, 100);
					if (!TextUtils.isEmpty(userFailureDetail)) {
						sb.append(" (").append(userFailureDetail).append(")");
					}
					break;
				case 0:
					sb.append("SUCCESSFUL");
					// The success reason exists only in the nothing-to-do case. It is mapped
					// through lookupMessage and shown only when not empty.
					String reason = truncateReason(
							AbstractDeviceSync.FailureMessage.lookupMessage(
									syncResult.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON")), 100);
					if (!TextUtils.isEmpty(reason)) {
						sb.append(" (").append(reason).append(")");
					}
					break;
				case 2:
					sb.append("NOT_STARTED");
					break;
			}

			sb.append("\n");
			// overall status
			sb.append("Overall Sync Status=").append(
					syncResult.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS") == 0 ?
							"SUCCESSFUL" : "FAILED");
			sb.append("\n");
			// Origin is the errorMessage supplied when the run started.
			sb.append("Origin=").append(errorMessage);
			sb.append("\n");
			sb.append("*****************************************************").append("\n");
			logger.info(sb.toString());

			String uploadStats = uploader.syncLog.toString();
			StringBuilder sbFull = new StringBuilder();
			sbFull.append(sb);
			if (!TextUtils.isEmpty(uploadStats)) {
				sbFull.append(uploadStats);
			}
			sbFull.append("\n*****************************************************").append("\n");
			String deviceDesc = uploader.describeDevice();
			if (TextUtils.isEmpty(deviceDesc)) {
				deviceDesc = uploader.describeDevice();
			}
			SyncInitializer.getDataCallback().isUploadPaused();
			// Analytics receive the Bundle before the special-case code is added, so that value
			// reaches only sendSyncFinished.
			sendSyncAnalytics(syncResult);

			syncResult.putInt("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE",
					uploader.specialCaseErrorCode);

            sendSyncFinished(syncResult);

            // Cleared last, so later calls do nothing until the next run starts.
            syncRunning = false;
            logger.info("***** SYNC FINISHED!!! *****");
        }
    }

	public final DeferredFileSyncSource uploadManager;
	/**
	 * Both are created in the constructor and never replaced. The uploader holds all the upload
	 * state this class reads.
	 */
	public final DeviceUploadTask uploader;

}
