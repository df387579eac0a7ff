package app.managers;

import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import app.analytics.events.AnalyticsEvents;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.analytics.SessionEvent;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.MoreExecutors;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * A singleton which tracks a user's actions while they are inside the app and reports the session upon request.
 */
public class SessionTracker {

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile SessionTracker instance;
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null)
                    instance = new SessionTracker();
            }
        }
        return instance;
    }

    /**
     * Increment the page view in the tracked app session.
     */
    public void recordPageView() {
        // A missing counter counts as zero, so the first page view after startAppSession stores 1.
        Integer pageViews = VivokidSettingManager.getIntOrNull("appSessionPageViews");
        if (pageViews == null) {
            pageViews = 0;
        }
        pageViews++;
        VivokidSettingManager.putIntOrRemove("appSessionPageViews", pageViews);
    }

    /**
     * Send the daily login to the API if the user is signed in and it was not sent today.
     */
    public void sendDailyLogin() {
        Long lastLoginRequestDate = VivokidSettingManager.getLongOrNull("lastLoginRequestDate");
        if (lastLoginRequestDate == null) {
            lastLoginRequestDate = 0L;
        }

        // When unset, the stored 0 is the epoch, which is never today, so the login is sent.
        // Signed-out users are always skipped.
        if (!UserUtil.isUserSignedIn() || DateUtils.isToday(lastLoginRequestDate)) {
            return;
        }

        // The date is saved only on success, so a failed request leaves the old date and the next
        // call tries again.
        FluentFuture.from(UserProfileApi.Companion.putLastLoginDate())
                .addCallback(new FutureCallback<Void>() {

                @Override
                public void onSuccess(@Nullable Void result) {
                    VivokidSettingManager.putLongOrRemove(
                            "lastLoginRequestDate",
                            new DateTime().getMillis()
                    );
                }

                @Override
                public void onFailure(Throwable ex) {
                }
            }, MoreExecutors.directExecutor());
    }

    /**
     * Send the analytic event for the last session unless the user came back within 30 seconds of leaving,
     * then start a new session.
     */
    public void logAppSession() {
        DateTime now = DateTime.now();

        long createAppSessionTimestamp = 0L;
        Long databaseTimestamp = VivokidSettingManager.getLongOrNull("createAppSessionTimestamp");
        if (databaseTimestamp != null){
            createAppSessionTimestamp = databaseTimestamp;
        }

        // No session created yet, start a new one.
        if (createAppSessionTimestamp == 0) {
            startAppSession(now);
            return;
        }

        long stopAppSessionTimestamp = 0L;
        Long stopAppSessionDatabaseTimestamp = VivokidSettingManager.getLongOrNull("stopAppSessionTimestamp");
        if (stopAppSessionDatabaseTimestamp != null){
            stopAppSessionTimestamp = stopAppSessionDatabaseTimestamp;
        }

        int appSessionDuration = 0;
        int appSessionPageViews = 0;

        // The stop time is written only by accumulateDuration. Without it the session is still
        // reported, but with a duration of 0.
        if (stopAppSessionTimestamp > 0) {
            // Check whether we want to restart the session or continue the last session.
            Long timeOutLimitTimestamp = new DateTime(stopAppSessionTimestamp).plusSeconds(30).getMillis();

            // Example: stopped at 12:00:00 and back before 12:00:30, the session continues,
            // keeping its create time, duration and page views; only the start moves. At exactly
            // 30 seconds a new session begins.
            if (timeOutLimitTimestamp > now.getMillis()){
                // We still have time to continue the last session, so just set new start and then return.
                VivokidSettingManager.putLongOrRemove("startAppSessionTimestamp", now.getMillis());
                VivokidSettingManager.removeKey("stopAppSessionTimestamp");
                return;
            }

            Integer appSessionDurationInt = VivokidSettingManager.getIntOrNull("appSessionDuration");
            if (appSessionDurationInt != null){
                appSessionDuration = appSessionDurationInt;
            }
        }

        // End the current session
        Integer appSessionPageViewsInt = VivokidSettingManager.getIntOrNull("appSessionPageViews");
        if (appSessionPageViewsInt != null){
            appSessionPageViews = appSessionPageViewsInt;
        }

        // The reported start is the create time, so a continued session reports from when it first
        // began.
        AnalyticsManager.sendAnalyticEvent(AnalyticsEvents.EventFactory.createSessionEvent(VivokidApp.getAppContext(),
                new DateTime(createAppSessionTimestamp), appSessionDuration, appSessionPageViews), SessionEvent.class);

        // startAppSession clears duration and page views, so the next session counts from zero.
        startAppSession(now);
    }

    /**
     * Add the time elapsed since the session start to the session duration and record the stop time.
     */
    public void accumulateDuration() {

        DateTime now = DateTime.now();

        long activityStartTime = 0L;
        Long activityStartTimestamp = VivokidSettingManager.getLongOrNull("startAppSessionTimestamp");
        if (activityStartTimestamp != null){
            activityStartTime = activityStartTimestamp;
        }

        // Nothing is added without a start time. Example: start 10:00:00, now 10:02:15, stored 60
        // gives 195.
        if (activityStartTime > 0L) {
            DateTime activityStartDateTime = new DateTime(activityStartTime);

            Integer activityDuration = VivokidSettingManager.getIntOrNull("appSessionDuration");
            int accumulatedDuration = activityDuration != null ? activityDuration : 0;

            // use Math.abs to guarantee a positive value
            accumulatedDuration += java.lang.Math.abs(Seconds.secondsBetween(activityStartDateTime, now).getSeconds());

            VivokidSettingManager.putIntOrRemove("appSessionDuration", accumulatedDuration);
            // logAppSession measures its 30-second grace window from this stop time.
            VivokidSettingManager.putLongOrRemove("stopAppSessionTimestamp", now.getMillis());
        }
    }

    /**
     * Start a new session, and send a daily login to api if needed.
     * @param now DateTime
     */
    public final void startAppSession(DateTime now) {
        // Create and start begin equal; only the start moves when a session continues within the
        // grace window.
        VivokidSettingManager.putLongOrRemove("createAppSessionTimestamp", now.getMillis());
        VivokidSettingManager.putLongOrRemove("startAppSessionTimestamp", now.getMillis());
        VivokidSettingManager.removeKey("stopAppSessionTimestamp");
        VivokidSettingManager.removeKey("appSessionDuration");
        VivokidSettingManager.removeKey("appSessionPageViews");

        // Runs for every new session, but sendDailyLogin returns early if already sent today.
        sendDailyLogin();
    }
}
