/*
 * On a time broadcast, realigns Joda-Time's default zone with the system zone and pushes the
 * current time to paired devices on a worker thread. On a timezone change it also uploads the new
 * zone id. saveTimezone first saves for the parent account, with no credentials, and when that
 * succeeds it starts one further save for each cached kid holding an OAuth token and secret. A 400
 * response triggers one retry with Joda's default zone, limited by the attempt counter that each
 * call carries.
 */
package com.garmin.android.apps.vivokid.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.device.datatypes.DeviceProfile;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.cache.db.KidCache;
import app.device.gdi.PersistentServiceManager;
import core.kid.KidProfile2;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.callback.PairingCallbacks;

import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import retrofit2.adapter.guava.HttpException;

public class TimeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Done first so that DateTimeZone.getDefault, used by the 400 retry, reflects the new
        // system zone.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));

        // Pushes the time to every known device. Devices without the PairingCallbacks capability
        // return null and are skipped.
        PersistentServiceManager.Companion.getInstance().runOnWorkerThread(deviceProxy -> {
            for (DeviceProfile deviceProfile:deviceProxy.getPairedDevices()) {
                PairingCallbacks proxy = Gdi.getInstance(
                        VivokidApp.getInstance()).getCapability(deviceProfile.getMacAddress(), PairingCallbacks.class);
                if (proxy != null) {
                    proxy.setCurrentTime(null);
                }
            }
        });

        if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            // Starts at attempt 1 with null kid fields, which marks this as the parent-account
            // save.
            saveTimezone(TimeZone.getDefault().getID(), null, null, null, 1);
        }
    }

    public final void saveTimezone(final String timezoneId, final String kidName, final String oauthToken, final String oauthSecret, final int attempt) {
        // True only when both token and secret are non-empty; it picks the log wording and decides
        // whether success fans out to kids.
        final boolean hasKidCredentials = !TextUtils.isEmpty(oauthToken) && !TextUtils.isEmpty(oauthSecret);
        ListenableFuture<?> saveTimezone = UserProfileDataManager.setUserTimezone(timezoneId, oauthToken, oauthSecret);

        // directExecutor runs the callback on whichever thread completes the future.
        FluentFuture.from(saveTimezone).addCallback(new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                Logging.d(this, "Timezone saved: " + timezoneId +
                        (hasKidCredentials ? " for kid = " + kidName : " for parent account"));
                // Only the parent save fans out; kid saves carry credentials, so they never start
                // another round. Kids inherit the parent's attempt number, so after a parent retry
                // at attempt 2 the kid saves get no retry of their own.
                if (!hasKidCredentials) {
                    List<KidProfile2> kids = KidCache.getInstance().getAllKids();
                    if (kids != null) {
                        for (KidProfile2 kid : kids) {
                            if (kid != null && kid.getAccount() != null
                                    && !TextUtils.isEmpty(kid.getAccount().getOauthToken())
                                    && !TextUtils.isEmpty(kid.getAccount().getOauthSecret())) {
                                forwardSaveTimezone(TimeChangeReceiver.this,
                                        timezoneId, kid.getName(),
                                        kid.getAccount().getOauthToken(), kid.getAccount().getOauthSecret(),
                                        attempt);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures other than HttpException are neither logged nor retried.
                if (t instanceof HttpException) {
                    String timezoneLog = "Attempt to save timezone " + timezoneId + " failed: " + ((HttpException) t).message() + " with http code: " + ((HttpException) t).code() +
                            (hasKidCredentials ? " for kid = " + kidName : " for parent account");
                    Logging.d(this, timezoneLog);

                    // Retry with the current default timezone after a bad request.
                    if (((HttpException) t).code() == 400 && attempt < 2) {
                        // Trace: attempt 1 gets a 400 and calls attempt 2; if that also gets a
                        // 400, 2 < 2 is false and the chain stops.
                        forwardSaveTimezone(TimeChangeReceiver.this,
                                DateTimeZone.getDefault().getID(), kidName,
                                oauthToken, oauthSecret, attempt + 1);
                    }
                }
            }
        }, MoreExecutors.directExecutor());
    }

    public static void forwardSaveTimezone(TimeChangeReceiver receiver, String timeZoneId, String kidName, String kidOauthToken, String kidOauthSecret, int retryAttempt) {
        receiver.saveTimezone(timeZoneId, kidName, kidOauthToken, kidOauthSecret, retryAttempt);
    }
}
