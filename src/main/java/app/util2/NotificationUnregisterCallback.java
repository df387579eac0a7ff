/*
 * Callback on a future that yields notification settings: on success it sends them in an
 * unregister request and logs its outcome through UnregisterLogCallback; on failure it logs a
 * warning and marks the device token as not registered.
 */
package app.util2;

import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi;
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;

public final class NotificationUnregisterCallback implements FutureCallback {
    @Override
    public void onFailure(Throwable t) {
        String TAG = "g.e.a.a.a.p.m0";
        Logger2.warn(TAG, "Failed to unregister notification settings from Connect.");
        DeviceTokenUpdater.setFirebaseTokenRegistered(false);
    }

    @Override
    public void onSuccess(Object value) {
        NotificationSettings result = (NotificationSettings) value;
        // A null result throws NullPointerException here, inside onSuccess, before any request is
        // sent.
        Objects.requireNonNull(result);
        ListenableFuture unregisterFuture = NotificationApi.Companion.unRegisterNotificationSettings(result);
        // The direct executor runs the log callback on whichever thread completes the unregister
        // future.
        FluentFuture.from(unregisterFuture).addCallback(new UnregisterLogCallback(), MoreExecutors.directExecutor());
    }
}
