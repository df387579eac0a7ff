/*
 * Base for device sync strategies: it holds one device profile, its context and sync host, and
 * supplies shared plumbing for subclasses. Broadcasts reach SyncReceiver, which keeps only those
 * for this device's MAC address and passes them to onBroadcastReceived on a background thread;
 * Observer updates likewise reach onUpdate through runAsync. sendSyncStarted and sendSyncFinished
 * each send a local broadcast and then a global one whose reach depends on whether the sync
 * manager reports sync as enabled. sendSyncAnalytics turns a result bundle into one analytics
 * event. shutdown stops the pool and raises the cancelled flag for subclasses to check.
 */
package sync.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.analytics.ErrorInfo;
import com.garmin.android.apps.vivokid.analytics.SyncEvent;
import com.garmin.android.apps.vivokid.analytics.SyncInfo;
import com.garmin.android.apps.vivokid.analytics.UnitInfo;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.device.datatypes.DeviceProfile;

import app.analytics.events.AnalyticsEvents;
import app.device.dao.LegacyDeviceDataDao;
import core.wearable.android.apps.kids.util.SyncBitmask;
import g.e.a.b.bluetooth.BroadcastUtils;
import app.logger.Glogger;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>同步策略</p>
 * 目前分三种:
 *   FullSyncStrategy, DeferredFileSyncStrategy, DeviceSyncStrategy
 */
public abstract class SyncStrategy implements Observer {
	/**
	 * Set once by the constructor from the strategy type's ordinal and embedded in the log tag.
	 */
	public final String strategyName;
    /**
     * 同步策略类型
     */
	public final SyncStrategyFactory.StrategyType strategyType;
    /**
     * 是否取消线程
     */
	public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * 进度显示类型
     */
	public ProgressVisibility progressVisibility = ProgressVisibility.ALWAYS_SHOW_PROGRESS;
	/**
	 * Named by getLogTag at construction, so it keeps the unit id of the profile present then even
	 * if deviceProfile is later replaced.
	 */
	public final org.slf4j.Logger logger;

	public String errorMessage = null;
	/**
	 * Null until assigned; unregisterGlobalReceiver unregisters it from context and resets it to
	 * null.
	 */
	public SyncReceiver syncReceiver = null;
	//设备
	public DeviceProfile deviceProfile;
    /**
     * 同步设备宿主
     */
	public DeviceSyncHost deviceManager;
	//上下文
	public final Context context;
	//最后更新时间
	public long lastUpdateTime = -1;
	// 策略结束时间
	public long finishTime = -1;
	
	// thread pool to execute update
	public final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 1, TimeUnit.MINUTES, new SynchronousQueue<Runnable>());

    /**
     * 初始化同步策略
     *
     * @param strategyType
     * @param dp
     * @param c
     * @param dm
     */
    public SyncStrategy(@NonNull SyncStrategyFactory.StrategyType strategyType,
                        @NonNull DeviceProfile dp,
                        @NonNull Context c,
                        @NonNull DeviceSyncHost dm) {

        this.strategyType = strategyType;
        this.deviceProfile = dp;
        this.context = c;
        this.deviceManager = dm;
        // Ordinals 0 and 1 get their own names and any other ordinal falls to DeviceSyncStrategy,
        // so the mapping depends on the declaration order of the StrategyType constants.
        switch (strategyType.ordinal()) {
            case 0:
                strategyName = "FullSyncStrategy";
                break;
            case 1:
                strategyName = "DeferredFileSyncStrategy";
                break;
            default:
                strategyName = "DeviceSyncStrategy";
        }

        // Must come last: the tag needs strategyName and deviceProfile, both assigned above.
        this.logger = Glogger.getLogger(getLogTag());
    }

    /**
     * 获取device相关的日志tag
     *
     * @return
     */
    public String getLogTag() {
        // The unit id in the tag is -1 when there is no device profile.
        return LogFormat.appendSuffix("SYNC#", strategyName, LogFormat.NULL_TEXT, getUnitId());
    }

    //监听设备同步广播
    public final class SyncReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, final Intent intent) {
			String mac = null;
            // The profile extra takes priority; the plain MAC string extra is read only when no
            // profile is attached.
            DeviceProfile dp = intent.getParcelableExtra("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_DEVICE_PROFILE");
            if(dp != null){
                mac = dp.getMacAddress();
            }else{
                mac = intent.getStringExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS");
            }

			// Matching ignores case, and a null MAC on either side drops the intent, so with no
			// device profile this receiver acts on nothing.
			if (mac != null && mac.equalsIgnoreCase(getMacAddress())) {
                //过滤指定设备mac广播进行同步
                Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// Runs through runAsync, so onReceive returns without waiting for the
						// strategy's handling.
						onBroadcastReceived(intent);
					}
				};
                //在后台线程执行
				runAsync(runnable);
			}
		}
	}

	/**
	 * 500 ms throttle broadcast
	 */
	public boolean isNotThrottled() {
		long currentTimeMillis = System.currentTimeMillis();
		// lastUpdateTime starts at -1, so the first call passes; for example calls at 1000 ms and
		// 1300 ms give true then false, and one at 1500 ms passes again and resets the mark.
		if (currentTimeMillis - lastUpdateTime >= 500) {
			lastUpdateTime = currentTimeMillis;
			return true;
		} else {
			return false;
		}
	}

    /**
     * 关闭线程池并标记取消
     */
    public void shutdown() {
        // The pool stops taking new tasks, while tasks already running still finish; later
        // runAsync calls fall through to a new thread.
        executor.shutdown();
        cancelled.set(true);
    }

	public void unregisterGlobalReceiver() {
		try {
			if (syncReceiver != null) {
				context.unregisterReceiver(syncReceiver);
				// Cleared so a second call does nothing.
				syncReceiver = null;
			}
		} catch (Exception e) {
            // Failures from unregisterReceiver are logged, not thrown, so callers can invoke this
            // during teardown without guarding it.
            logger.error("Unregister global broadcast receiver error: ", e);
        }
    }

	public abstract boolean isSupported();//判断是否支持

	public abstract SyncSettings getSyncDataProvider();

	public abstract SyncResultInfo getSyncDataType();

	public abstract void onBroadcastReceived(final Intent intent);

	public abstract void onUpdate(Observable observable, Object data);

	public abstract void onSyncFinished(long start, ProgressVisibility visibility, String jsonStorageString);

    public abstract void onSyncFinished(long start,
                                        ProgressVisibility visibility,
                                        String jsonStorageString,
                                        String uploadFileNameDesc);

	/**
	 * 发送同步完成广播
	 *
	 * @param bundle
	 */
	public void sendSyncFinished(final Bundle bundle) {
		// Copied because the permission-free global path adds a source-package extra to the bundle
		// it gets; the caller's bundle stays unchanged.
		Bundle broadcastBundle = new Bundle(bundle);
		broadcastBundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
		broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());
		broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());
		if (null != getProgressVisibility()) {
			broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());
		}
		// Stays -1 unless a subclass sets finishTime before this call.
		broadcastBundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DEVICE_SYNC_FINISH_TIME", finishTime);

		//发广播
		BroadcastUtils.sendLocalBroadcast("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", broadcastBundle, getLogTag(), context);

		//发送全局广播
		if (DeviceSyncManager.getInstance().isSyncEnabled()) {
            // Without a permission this broadcast reaches this app's receivers only
			BroadcastUtils.sendGlobalBroadcastWithoutPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", broadcastBundle, getLogTag(), context);
		} else {
			// Only receivers holding the package's RECEIVE_BROADCASTS permission get this one, and
			// no source-package extra is added.
			BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", broadcastBundle, getLogTag(), context);
		}
	}

	/**
	 * 上报同步分析事件
	 *
	 * @param bundle 同步结果
	 */
	public void sendSyncAnalytics(Bundle bundle) {
		AnalyticsManager listener = AnalyticsManager.INSTANCE;
		if (AnalyticsEvents.EventFactory.isAnalyticsEnabled() && listener != null && bundle != null) {
			byte visibilityCode = (byte) getProgressVisibility().value;
			// syncMode is 2 when visibility is ALWAYS_SHOW_PROGRESS or
			// SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND and 1 otherwise; further down, 1 maps to a
			// Silent sync and 2 to UserVisible.
			int syncMode = visibilityCode != (byte) ProgressVisibility.ALWAYS_SHOW_PROGRESS.value
					&& visibilityCode != (byte) ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.value ? 1 : 2;
			SyncAnalyticEvent event = new SyncAnalyticEvent(syncMode, getDownloadBitmask());
			if (deviceProfile != null) {
				event.unitId = getUnitId();
				event.deviceName = deviceProfile.getDeviceFullName();
				event.softwareVersion = deviceProfile.getSoftwareVersion();
				event.productNumber = deviceProfile.getProductNumber();
			}

			//上传状态
			switch (bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS")) {
				case 1: {
					String failureType = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE");
					String failureDetail = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL");
					String failureTrace = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE");
					// An ERROR_PRIOR_TO_EXECUTE type is reported as REMOTE_DEVICE_DISCONNECTED
					// when the host says this MAC is not paired; any other type passes through
					// unchanged.
					event.setFailure("SYNC UPLOAD",
							AbstractDeviceSync.FailureMessage.ERROR_PRIOR_TO_EXECUTE.name().equals(failureType) && !deviceManager.isPaired(getMacAddress())
									? AbstractDeviceSync.FailureMessage.REMOTE_DEVICE_DISCONNECTED.name() : failureType,
							failureDetail, failureTrace);
					break;
				}
				case 2:
					// Status 2 records NOT_STARTED in all four fields; any status other than 1 or
					// 2 records no failure for this step.
					event.setFailure("SYNC UPLOAD", "NOT_STARTED", "NOT_STARTED", "NOT_STARTED");
					break;
			}

			//下载状态
			switch (bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS")) {
				case 1: {
					String failureType = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE");
					String failureDetail = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL");
					String failureTrace = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE");
					event.setFailure("SYNC DOWNLOAD",
							AbstractDeviceSync.FailureMessage.ERROR_PRIOR_TO_EXECUTE.name().equals(failureType) && !deviceManager.isPaired(getMacAddress())
									? AbstractDeviceSync.FailureMessage.REMOTE_DEVICE_DISCONNECTED.name() : failureType,
							failureDetail, failureTrace);
					break;
				}
				case 2:
					event.setFailure("SYNC DOWNLOAD", "NOT_STARTED", "NOT_STARTED", "NOT_STARTED");
					break;
			}

			//时间同步状态
			switch (bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS")) {
				case 1:
					// Unlike upload and download, the time-sync failure type is passed on without
					// the pairing check.
					event.setFailure("SYNC TIME",
							bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TYPE"),
							bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL"),
							bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TRACE"));
					break;
				case 2:
					event.setFailure("SYNC TIME", "NOT_STARTED", "NOT_STARTED", "NOT_STARTED");
					break;
			}

			logger.info("Analytic event:" + event.deviceName + " " + event.failureCategory + " [" + event.failureType
					+ "] [" + event.failureDetail + "] [" + event.failureTrace + "]");

			DeviceData deviceData = LegacyDeviceDataDao.getDeviceByDeviceId(event.unitId);
			String sku;
			// The SKU becomes an empty string when no stored device matches the unit id or that
			// device has no SKU.
			if (deviceData == null || (sku = deviceData.getSku()) == null) {
				sku = "";
			}
			UnitInfo unitInfo = UnitInfo.UnitInfoFactory.create(event.unitId, event.deviceName, sku,
					String.valueOf(event.productNumber), String.valueOf(event.softwareVersion));
			SyncInfo.SyncType syncType = event.syncMode == 1 ? SyncInfo.SyncType.Silent : SyncInfo.SyncType.UserVisible;
			// The quick/full split reads getDownloadBitmask, which is 0 unless a subclass
			// overrides it.
			SyncInfo.JrSyncType jrSyncType = SyncBitmask.Companion.isQuickSync(event.downloadBitmask) ? SyncInfo.JrSyncType.Quick
					: SyncInfo.JrSyncType.Full;
			SyncInfo syncInfo = new SyncInfo(syncType, jrSyncType);

			String failureCategory = event.failureCategory;
			kotlin.Pair<SyncEvent.ResultType, ErrorInfo> result;
			// A null failure category, meaning no step recorded a failure, gives Success with no
			// ErrorInfo; otherwise Failure carries the category, type, detail and trace.
			if (failureCategory == null) {
				result = new kotlin.Pair<>(SyncEvent.ResultType.Success, null);
			} else {
				ErrorInfo failureInfo = new ErrorInfo(failureCategory, event.failureType, event.failureDetail, event.failureTrace);
				result = new kotlin.Pair<>(SyncEvent.ResultType.Failure, failureInfo);
			}
			SyncEvent.ResultType resultType = result.getFirst();
			ErrorInfo errorInfo = result.getSecond();
			SyncEvent syncEvent = AnalyticsEvents.EventFactory.createSyncEventWithInfo(VivokidApp.Companion.getInstance(), unitInfo, syncInfo, errorInfo, resultType);
			listener.sendAnalyticEvent(syncEvent, SyncEvent.class);
		}
	}

    //发送同步开始广播
	public void sendSyncStarted() {
		// A fresh bundle, unlike sendSyncFinished; it carries the download bitmask and no finish
		// time.
		Bundle broadcastBundle = new Bundle();
		broadcastBundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
		broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());
		broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());
		broadcastBundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_BITMASK", getDownloadBitmask());

		if (null != getProgressVisibility()) {
			broadcastBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());
		}
		BroadcastUtils.sendLocalBroadcast("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", broadcastBundle, getLogTag(), context);

		if (DeviceSyncManager.getInstance().isSyncEnabled()) {
			BroadcastUtils.sendGlobalBroadcastWithoutPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", broadcastBundle, getLogTag(), context);
		} else {
            //广播权限受限制
			BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", broadcastBundle, getLogTag(), context);
		}
	}

	/**
	 * 复写Observer.update()，异步执行onUpdate
	 *
	 * @param observable
	 * @param data
	 */
	@Override
	public void update(final Observable observable, final Object data) {
		// Moves onUpdate off the thread that called notifyObservers.
		runAsync(() -> onUpdate(observable, data));
	}

	public ProgressVisibility getProgressVisibility() {
		// Never returns null; a null field falls back to ALWAYS_SHOW_PROGRESS.
		return progressVisibility == null ? ProgressVisibility.ALWAYS_SHOW_PROGRESS : progressVisibility;
	}

	public String getDeviceName() {
		// With no profile this returns the unit id as text, which is "-1".
		return deviceProfile != null ? deviceProfile.getDeviceFullName() : String.valueOf(getUnitId());
	}

	public long getUnitId() {
		return deviceProfile != null ? deviceProfile.getUnitId() : -1L;
	}

    public long getDownloadBitmask() {
        // Base value 0; it is read by sendSyncStarted and by the quick-sync test in
        // sendSyncAnalytics.
        return 0;
    }

    public String getMacAddress() {
		return deviceProfile != null ? deviceProfile.getMacAddress() : null;
	}

    /**
     * 将消息转化为给定长度 去掉多余..
     *
     * @param str  msg
     * @param size length
     * @return str
     */
    public String truncateReason(String str, int size) {
        // A null or empty input gives an empty string, and inputs no longer than size come back
        // unchanged.
        String reason = TextUtils.isEmpty(str) ? "" : str;
        if (reason.length() > size) {
            String key = "Reason=";
            int idx = reason.indexOf(key);
            // A Reason= part is kept whole only when it starts after index 0: for "Error X
            // Reason=Timeout" with size 15, idx is 8, part1 has 14 chars, and the result is "E...
            // Reason=Timeout".
            if (idx > 0) {
                try {
                    String part1 = reason.substring(idx);
                    // When part1 is longer than size the start index is negative, substring
                    // throws, and the catch falls through to plain truncation.
                    String part0 = reason.substring(0, size - part1.length()) + "... " + part1;
                    return part0;
                } catch (Throwable t) {
                }
            }
            // Plain cut: the first size characters followed by "...", so the result is three
            // characters longer than size.
            reason = reason.substring(0, size) + "...";
        }
        return reason;
    }

    /**
     * 设置进度显示类型
     *
     * @param pv
     */
    public void setProgressVisibility(ProgressVisibility pv) {
        // A null argument stores ALWAYS_SHOW_PROGRESS, keeping the field non-null from here on.
        progressVisibility = pv == null ? ProgressVisibility.ALWAYS_SHOW_PROGRESS : pv;
    }

    //在线程池或新线程上运行
    public void runAsync(Runnable runnable) {
        try {
            // The pool has 5 core and 10 maximum threads over a SynchronousQueue that holds no
            // tasks, so a submit succeeds only while a thread can take the task; once all 10 are
            // active, or after shutdown, work skips the pool.
            if (!executor.isShutdown() && executor.getActiveCount() != executor.getMaximumPoolSize()) {
                executor.submit(runnable);
                return;
            }
        } catch (RejectedExecutionException ignored) {
            // thread pool is full, fallback to new thread
        }

        // Fallback thread named SYNC_, the concrete class's simple name, an underscore and the
        // current time in hex milliseconds, so each run can be told apart in logs.
        new Thread(runnable, new StringBuilder(64).append("SYNC_").append(getClass().getSimpleName()).append("_")
                .append(Long.toHexString(System.currentTimeMillis())).toString()).start();
    }
}
