package app.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.joda.time.DateTimeUtils;
import com.garmin.android.apps.vivokid.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import omt.cache.EventCache;

/** Job 25: an app session is reported to the analytics cache once the user has been away 30 s or more. */
@RunWith(StartApp.Runner.class)
public class AnalyticsTest {

    private final long start = System.currentTimeMillis();

    @Before
    public void clearSettings() {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    @After
    public void realClock() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private void at(int seconds, Runnable step) {
        DateTimeUtils.setCurrentMillisFixed(start + seconds * 1000L);
        step.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int cachedEvents() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return EventCache.Companion.loadCachedEvents(app, Integer.MAX_VALUE).size();
    }

    @Test
    public void aSessionIsReportedOnlyAfterTheGraceWindow() throws Exception {
        SessionTracker sessions = SessionTracker.getInstance();
        at(0, sessions::logAppSession);
        at(120, sessions::accumulateDuration);
        at(140, sessions::logAppSession);
        assertEquals("back within 30 s: the same session goes on", 0, cachedEvents());
        assertEquals(Integer.valueOf(120), VivokidSettingManager.getIntOrNull("appSessionDuration"));

        at(200, sessions::accumulateDuration);
        assertEquals(Integer.valueOf(180), VivokidSettingManager.getIntOrNull("appSessionDuration"));
        at(230, sessions::logAppSession);
        assertEquals(1, cachedEvents());
        assertEquals("a new session starts from zero", null, VivokidSettingManager.getIntOrNull("appSessionDuration"));
    }
}
