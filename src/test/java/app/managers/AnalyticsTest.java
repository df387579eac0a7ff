/*
 * Checks when SessionTracker turns time in the app into a cached analytics event. Each step runs
 * at a fixed Joda-Time instant set through at. The running session length is read back from
 * VivokidSettingManager under appSessionDuration. Only an absence of 30 s or more between
 * accumulateDuration and the next logAppSession closes the session into EventCache, whose files
 * the tests wait for before loading.
 */
package app.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import org.joda.time.DateTimeUtils;
import org.json.JSONObject;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import omt.cache.EventCache;

/** Job 25: an app session is reported to the analytics cache once the user has been away 30 s or more. */
@RunWith(StartApp.Runner.class)
public class AnalyticsTest {

    private final long start = System.currentTimeMillis();

    @Before
    public void clearSettings() {
        // Drops a duration left by an earlier test, which would otherwise add to this one's
        // totals.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    @After
    public void realClock() throws Exception {
        // The fixed clock is global to Joda-Time, so later tests would still see it without this.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Idling the main looper after the step lets work it posted run while the clock still reads
     * the same instant.
     */
    private void at(int seconds, Runnable step) {
        DateTimeUtils.setCurrentMillisFixed(start + seconds * 1000L);
        step.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int cachedEvents() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return EventCache.Companion.loadCachedEvents(app, Integer.MAX_VALUE).size();
    }

    /** The cache writes on its own worker thread: its events once {@code n} of its files hold a whole event. */
    private List<EventCache.CachedEvent> awaitCachedEvents(int n) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = app.getDir("OMT_ANALYTICS_DIR", Context.MODE_PRIVATE);
        // Only whole files count: loadCachedEvents deletes a file it can't parse, such as one still being written.
        StandIn.await(n + " cached events", () -> {
            File[] files = dir.listFiles();
            return files != null && Arrays.stream(files).filter(AnalyticsTest::holdsWholeJson).count() >= n;
        });
        return EventCache.Companion.loadCachedEvents(app, Integer.MAX_VALUE);
    }

    /**
     * A half-written file fails to parse, and any exception reads as false.
     */
    private static boolean holdsWholeJson(File file) {
        try {
            new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void aSessionIsReportedOnlyAfterTheGraceWindow() throws Exception {
        SessionTracker sessions = SessionTracker.getInstance();
        // Open at 0 s, leave at 120 s, back at 140 s: 20 s away is under 30, so no event is
        // written and the 120 s carry on.
        at(0, sessions::logAppSession);
        at(120, sessions::accumulateDuration);
        at(140, sessions::logAppSession);
        assertEquals("back within 30 s: the same session goes on", 0, cachedEvents());
        assertEquals(Integer.valueOf(120), VivokidSettingManager.getIntOrNull("appSessionDuration"));

        // Leaving at 200 s adds the 60 s since 140: 120 + 60 = 180.
        at(200, sessions::accumulateDuration);
        assertEquals(Integer.valueOf(180), VivokidSettingManager.getIntOrNull("appSessionDuration"));
        // Back at 230 s after exactly 30 s away, which is enough to report the session.
        at(230, sessions::logAppSession);
        assertEquals(1, awaitCachedEvents(1).size());
        assertEquals("a new session starts from zero", null, VivokidSettingManager.getIntOrNull("appSessionDuration"));
    }

    @Test
    public void aSessionStartIsSentWithItsMilliseconds() throws Exception {
        // Guards "Mend SessionEvent.kt": 45 ms must go out as .0450000 s, not .0000045 s.
        long begin = (System.currentTimeMillis() / 1000) * 1000 - 600_000 + 45;
        SessionTracker sessions = SessionTracker.getInstance();
        DateTimeUtils.setCurrentMillisFixed(begin);
        sessions.logAppSession();
        // Away from 60 s to 120 s, 60 s in all, past the 30 s window, so the second logAppSession
        // reports the session.
        DateTimeUtils.setCurrentMillisFixed(begin + 60_000);
        sessions.accumulateDuration();
        DateTimeUtils.setCurrentMillisFixed(begin + 120_000);
        sessions.logAppSession();
        shadowOf(Looper.getMainLooper()).idle();

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (EventCache.CachedEvent cached : awaitCachedEvents(1)) {
            // Each cached file is a JSON object whose ZippedPayload is Base64 text of gzip data;
            // the decoded payloads are joined in one buffer.
            String zipped = new JSONObject(new String(Files.readAllBytes(cached.getFile().toPath()), StandardCharsets.UTF_8))
                    .getString("ZippedPayload");
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(zipped, Base64.DEFAULT)))) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    payload.write(buffer, 0, n);
                }
            }
        }
        String json = payload.toString("UTF-8");
        assertTrue(json, json.contains("StartTime") && json.contains(".0450000"));
    }
}
