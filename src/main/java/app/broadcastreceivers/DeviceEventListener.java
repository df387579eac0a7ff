/*
 * Callbacks that DeviceEventReceiver invokes for device broadcasts, each given the raw intent, the
 * kid owning the device and the device id; the receiver calls one only after both the device and
 * kid lookups succeed.
 */
package app.broadcastreceivers;

import android.content.Intent;

import androidx.annotation.NonNull;

import core.kid.KidProfile2;

public interface DeviceEventListener {
  void syncStarted(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId);
  void syncFinished(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId);
  void deviceConnected(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId);
  void deviceDisconnected(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId);
  void activityDataReceived(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId);
}
