package app.util2;

import com.google.common.util.concurrent.FutureCallback;

/** Callback that logs the result of unregistering notification settings and marks the token as unregistered. */
public final class UnregisterLogCallback implements FutureCallback {
    @Override
    public void onFailure(Throwable t) {
        String TAG = "g.e.a.a.a.p.m0";
        Logger2.warn(TAG, "Failed to unregister notification settings from Connect.");
        // Both outcomes mark the token as unregistered, so a failed unregister is not retried from
        // here.
        DeviceTokenUpdater.setFirebaseTokenRegistered(false);
    }

    @Override
    public void onSuccess(Object value) {
        Void result = (Void) value;
        String TAG = "g.e.a.a.a.p.m0";
        Logger2.debug(TAG, "Unregistered notification settings from Connect.");
        DeviceTokenUpdater.setFirebaseTokenRegistered(false);
    }
}
