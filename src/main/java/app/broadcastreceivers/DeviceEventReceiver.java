/*
 * Turns a chosen subset of five device broadcast actions into DeviceEventListener calls. The
 * constructor fixes and validates the action set, and register and unregister attach the receiver
 * to a Context at most once per cycle. onReceive resolves each intent to a device id, the stored
 * device and the owning kid before dispatching. An optional kid id narrows connection and sync
 * events to that one kid.
 */
package app.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.UnsignedInteger;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidCache;
import core.kid.KidProfile2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceEventReceiver extends BroadcastReceiver {

  /**
   * Guards register and unregister with compare-and-set, so repeated or racing calls register once
   * and unregister only while registered, which also avoids the IllegalArgumentException that
   * unregistering an unknown receiver throws.
   */
  public AtomicBoolean registered = new AtomicBoolean();
  public final DeviceEventListener listener;
  /**
   * When null, events for any kid pass; otherwise sync, connect and disconnect events for other
   * kids are dropped.
   */
  public final UnsignedInteger kidId;
  public final static Set<String> ALL_ACTIONS = ImmutableSet.of(
      "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED",
      "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED",
      "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED",
      "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED",
      "DeviceSyncService.onRealTimeMessage"
  );

  public final Set<String> actions;

  public DeviceEventReceiver(UnsignedInteger kidId, @NonNull DeviceEventListener listener, Set<String> actions) {
    this.kidId = kidId;
    this.listener = listener;
    // The set is copied before validation, so later changes to the caller's set cannot affect it;
    // an empty set or any action outside ALL_ACTIONS fails with IllegalArgumentException.
    this.actions = ImmutableSet.copyOf(actions);
    if (this.actions.isEmpty()) {
      throw new IllegalArgumentException("Cannot create broadcast receiver for no actions");
    }
    for (String action : this.actions) {
      if (!ALL_ACTIONS.contains(action)) {
        throw new IllegalArgumentException("Broadcast action: " + action + " is not supported");
      }
    }
  }

  public void register(Context context) {
    if (registered.compareAndSet(false, true)) {
      IntentFilter intentFilter = new IntentFilter();
      for (String action : actions) {
        intentFilter.addAction(action);
      }
      // From Android 13 the receiver is registered as not exported, so broadcasts sent by other
      // apps are not delivered to it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        context.registerReceiver(this, intentFilter);
      }
    }
  }

  public void unregister(Context context) {
    if (registered.compareAndSet(true, false)) {
      context.unregisterReceiver(this);
    }
  }

  @Override public void onReceive(Context context, Intent intent) {
    if(intent != null && intent.getAction() != null) {
      if (intent.getAction().equals("DeviceSyncService.onRealTimeMessage")) {
        // Realtime messages carry their own device-id extra and, unlike the other actions, are not
        // compared against kidId.
        long deviceId = intent.getLongExtra("DeviceSyncService.deviceId", -1);
        DeviceData device = LegacyDeviceDataDao.getDeviceByDeviceId(deviceId);
        if(device == null) return;
        KidProfile2 kid = KidCache.getInstance().getKid(device.getKidId());
        if(kid == null) return;
        listener.activityDataReceived(intent, kid, deviceId);
        return;
      }
      String action = intent.getAction();
      // The first extra is tried, then the second only when the first is absent (-1); an id of 0
      // or below, including both missing, ends handling.
      long deviceId = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", -1L);
      if (deviceId == -1) {
        deviceId = intent.getLongExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", -1L);
      }
      if (deviceId <= 0) return;
      DeviceData device = LegacyDeviceDataDao.getDeviceByDeviceId(deviceId);
      if(device == null) return;
      KidProfile2 kid = KidCache.getInstance().getKid(device.getKidId());
      if(kid == null || (this.kidId != null && !kid.getId().equals(this.kidId))) return;
      if ("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED".equals(action)) {
        listener.syncStarted(intent, kid, deviceId);
      } else if ("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED".equals(action)) {
        listener.syncFinished(intent, kid, deviceId);
      } else if ("com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED".equals(action)) {
        listener.deviceDisconnected(intent, kid, deviceId);
      } else if ("com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED".equals(action)) {
        listener.deviceConnected(intent, kid, deviceId);
      }
    }
  }
}
