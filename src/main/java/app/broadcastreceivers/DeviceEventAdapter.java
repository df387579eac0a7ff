/*
 * Implements DeviceEventListener with empty bodies for the connect, disconnect and activity-data
 * callbacks, so a subclass overriding only some of these three inherits no-ops for the rest.
 */
package app.broadcastreceivers;

import android.content.Intent;

import androidx.annotation.NonNull;

import core.kid.KidProfile2;

public class DeviceEventAdapter implements DeviceEventListener {
  @Override public void syncFinished(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId) {
    throw null;
  }

  @Override public void syncStarted(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId) {
    throw null;
  }

  @Override public void deviceConnected(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId) {

  }

  @Override public void deviceDisconnected(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId) {

  }

  @Override public void activityDataReceived(@NonNull Intent intent, @NonNull KidProfile2 kid, long deviceId) {

  }
}
