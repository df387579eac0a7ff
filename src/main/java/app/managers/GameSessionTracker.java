/*
 * Tracks one game session at a time in VivokidSettingManager: a start timestamp, the kid id, a
 * GameDetail serialized to JSON with Moshi, and a page view count. ensureSession starts a session
 * when no start timestamp is stored. recordPageView and markInstalled update the running session.
 * endSessionNow or endSession turn it into a SessionEvent for analytics and then remove every
 * session key.
 */
package app.managers;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.analytics.events.AnalyticsEvents;
import app.device.dao.LegacyDeviceDataDao;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.analytics.GameDetail;
import com.garmin.android.apps.vivokid.analytics.SessionEvent;
import com.garmin.android.apps.vivokid.analytics.UnitInfo;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.game.GameService;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.primitives.UnsignedInteger;

import core.kid.KidProfile2;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class GameSessionTracker {

    public static volatile GameSessionTracker instance;
    public static GameSessionTracker getInstance() {
        if (instance == null) {
            synchronized (GameSessionTracker.class) {
                if (instance == null) {
                    instance = new GameSessionTracker();
                }
            }
        }
        return instance;
    }

    // Returns whether a game session was already running; starts one otherwise
    public boolean ensureSession(KidProfile2 user, int gameId, GameService game) {
        long startGameSession = 0L;
        Long startGameSessionTimestamp = VivokidSettingManager.getLongOrNull("startGameSessionTimestamp");
        if (startGameSessionTimestamp != null){
            startGameSession = startGameSessionTimestamp;
        }

        boolean hasSession = true;

        // A missing or non-positive timestamp means no session, so the caller gets false and a new
        // session has already been started.
        if (startGameSession <= 0) {
            hasSession = false;
            startSession(user, gameId, game);
        }
        return hasSession;
    }

    public final GameDetail getDetails() {
        GameDetail details = null;

        String jsonDetails = VivokidSettingManager.getStringOrNull("gameSessionDetailsKey");
        // Missing, empty or unparsable JSON yields null; parse errors are swallowed.
        if (!TextUtils.isEmpty(jsonDetails)) {
            try {
                details = CommonUtils.buildMoshi().adapter(GameDetail.class).fromJson(jsonDetails);
            } catch (IOException ignored) {
            }
        }
        return details;
    }

    public void recordPageView() {
        Integer pageViews = VivokidSettingManager.getIntOrNull("gameSessionPageViews");
        if (pageViews == null) {
            pageViews = 0;
        }
        // Starts at 1 on a session's first view, since logSession removes the key.
        pageViews++;
        VivokidSettingManager.putIntOrRemove("gameSessionPageViews", pageViews);

    }

    public void markInstalled() {
        GameDetail details = getDetails();
        // Without stored details there is no session to update, so the installed flag is dropped.
        if (details != null){
            details.setInstalledStepIcon(true);
            String jsonDetail = CommonUtils.buildMoshi().adapter(GameDetail.class).toJson(details);
            VivokidSettingManager.putStringOrRemove("gameSessionDetailsKey", jsonDetail);
        }
    }

    public void endSessionNow() {
        logSession(DateTime.now());
    }

    public void endSession() {
        logSession(null);
    }

    public final void startSession(KidProfile2 kid, int gameId, GameService game) {
        DateTime now = DateTime.now();
        // Overwrites any earlier session's keys without logging that session. The details hold the
        // game id twice, every flag false, a count of 0 and the kid's name.
        game.restartAnalyticSession();
        VivokidSettingManager.putLongOrRemove("startGameSessionTimestamp", now.getMillis());
        // The id is stored as int bits; logSession reads it back with UnsignedInteger.fromIntBits,
        // so ids above Integer.MAX_VALUE round-trip unchanged.
        VivokidSettingManager.putIntOrRemove("gameSessionKidIdKey", kid.getId().intValue());
        GameDetail details = new GameDetail(gameId, gameId, false, false,
                false, false, false, false, 0, false,
                kid.getName());

        String jsonDetail = CommonUtils.buildMoshi().adapter(GameDetail.class).toJson(details);
        VivokidSettingManager.putStringOrRemove("gameSessionDetailsKey", jsonDetail);
    }

    public final void logSession(@Nullable DateTime endDate) {
        long startTimestamp = 0L;
        Long startGameSessionTimestamp = VivokidSettingManager.getLongOrNull("startGameSessionTimestamp");
        if (startGameSessionTimestamp != null){
            startTimestamp = startGameSessionTimestamp;
        }

        if (startTimestamp > 0L) {
            DateTime startDate = new DateTime(startTimestamp);
            // endSession passes null, giving a duration of 0; endSessionNow measures whole seconds
            // from the start, so a start 90 seconds ago gives 90. Math.abs keeps the value
            // non-negative if the end is before the start.
            int duration = endDate == null ? 0 : Math.abs(Seconds.secondsBetween(startDate, endDate).getSeconds());
            int pageViews = 0;

            Integer pageViewsKey = VivokidSettingManager.getIntOrNull("gameSessionPageViews");
            if (pageViewsKey != null){
                pageViews = pageViewsKey;
            }

            GameDetail details;
            try {
                String jsonDetails = VivokidSettingManager.getStringOrNull("gameSessionDetailsKey");
                // Missing details skip the analytic with a warning. Unit info is attached only
                // when a nonzero kid id maps to a stored device.
                if (jsonDetails != null) {
                    details = CommonUtils.buildMoshi().adapter(GameDetail.class).fromJson(jsonDetails);
                    int kidId = 0;
                    Integer kidIdInt = VivokidSettingManager.getIntOrNull("gameSessionKidIdKey");
                    if (kidIdInt != null){
                        kidId = kidIdInt;
                    }

                    UnitInfo unitInfo = null;
                    UnsignedInteger uint = UnsignedInteger.fromIntBits(kidId);
                    if (!uint.equals(UnsignedInteger.ZERO)) {
                        DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(uint);
                        if (deviceData != null) {
                            unitInfo = UnitInfo.create(deviceData);
                        }
                    }

                    SessionEvent event = AnalyticsEvents.EventFactory.createSessionEventWithDetail(VivokidApp.getAppContext(),
                            startDate, duration, pageViews, unitInfo, details);

                    // The same event is logged as a Firebase custom event and also sent through
                    // sendAnalyticEvent.
                    AnalyticsManager.logCustomEvent(event.toFirebaseEvent());
                    AnalyticsManager.sendAnalyticEvent(event, SessionEvent.class);
                } else {
                    Logging.w("GameSessionManager", "Failed to log session analytic, no details available.");
                }
            } catch (IOException e) {
                Logging.w("GameSessionManager", "Failed to parse game session details. Not sending analytic.");
            }
        }
        // Cleanup runs whether or not an event was sent, including when no session existed or
        // parsing failed, so the next ensureSession starts a new session.
        VivokidSettingManager.removeKey("startGameSessionTimestamp");
        VivokidSettingManager.removeKey("gameSessionKidIdKey");
        VivokidSettingManager.removeKey("gameSessionDetailsKey");
        VivokidSettingManager.removeKey("gameSessionPageViews");
    }

}
