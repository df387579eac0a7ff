package app.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.CommonUtils;

import org.joda.time.DateTimeUtils;
import com.garmin.android.apps.vivokid.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 23: when the rate-app prompt becomes due (5 good days, at least 3 of them goals, one a day). */
@RunWith(StartApp.Runner.class)
public class RateAppPromptTest {

    /** The settings object outlives one test's application in the shared sandbox. */
    @Before
    public void clearSettings() {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final RateAppManager manager = new RateAppManager();
    private final long today = System.currentTimeMillis();

    private void onDay(int day) {
        DateTimeUtils.setCurrentMillisFixed(today + day * DAY);
    }

    @After
    public void realClock() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void threeGoalDaysAndTwoGoodDaysMakeThePromptDue() {
        onDay(0); manager.recordPositiveExperience();
        onDay(1); manager.recordPositiveExperience();
        onDay(2); manager.recordGoalMet();
        onDay(3); manager.recordGoalMet();
        assertFalse(manager.shouldShowRatePrompt());
        onDay(4); manager.recordGoalMet();
        assertTrue(manager.shouldShowRatePrompt());

        CommonUtils.updateKidModeSettings(true);
        assertFalse("never in kid mode", manager.shouldShowRatePrompt());
    }

    @Test
    public void aDayCountsOnceAndAGoalReplacesThatDaysGoodExperience() {
        onDay(0);
        manager.recordPositiveExperience();
        manager.recordPositiveExperience();
        manager.recordGoalMet();
        manager.recordGoalMet();
        assertTrue(VivokidSettingManager.getIntOrNull("keyRateAppPositiveExperience") == 0);
        assertTrue(VivokidSettingManager.getIntOrNull("keyRateAppGoalMet") == 1);
    }

    @Test
    public void fivePositiveDaysWithoutThreeGoalsAreNotEnough() {
        for (int day = 0; day < 4; day++) {
            onDay(day);
            manager.recordPositiveExperience();
        }
        onDay(4); manager.recordGoalMet();
        onDay(5); manager.recordGoalMet();
        assertFalse(manager.shouldShowRatePrompt());
    }
}
