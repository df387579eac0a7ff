/*
 * Callback on a future of notification settings: on success the held settings are sent as an
 * update; on failure they are sent as a new registration. The request's future is then passed to
 * the token updater.
 */
package app.util2;

import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi;
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Callback to invoke on notification registration.
 */
public final class NotificationRegisterCallback implements FutureCallback {
    public final NotificationSettings settings;

    public NotificationRegisterCallback(NotificationSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onFailure(Throwable t) {
        // Any failure of the watched future, whatever its cause, leads to a register call rather
        // than an update.
        ListenableFuture registerFuture = NotificationApi.Companion.registerNotificationSettings(this.settings);
        DeviceTokenUpdater.INSTANCE.addTokenCallback(registerFuture);
    }

    @Override
    public void onSuccess(Object result) {
        NotificationSettings settingsResult = (NotificationSettings) result;
        ListenableFuture updateFuture = NotificationApi.Companion.updateNotificationSettings(this.settings);
        DeviceTokenUpdater.INSTANCE.addTokenCallback(updateFuture);
    }

}
