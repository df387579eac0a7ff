package com.garmin.android.apps.vivokid.ui.notifications;

import app.cache.db.CacheTestSupport;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.managers.RateAppManager;
import app.managers.VivokidSettingManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 23: the rate-app screen's answers decide whether the prompt comes back. */
@RunWith(StartApp.Runner.class)
public class RateAppTest {

    @After
    public void endTest() throws Exception {
        CacheTestSupport.endTest();
    }

    /** The settings object outlives one test's application in the shared sandbox. */
    @Before
    public void clearSettings() {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    private RateAppActivity dueAndShown() {
        VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", 3);
        VivokidSettingManager.putIntOrRemove("keyRateAppPositiveExperience", 2);
        assertTrue(RateAppManager.getInstance().shouldShowRatePrompt());
        return Robolectric.buildActivity(RateAppActivity.class).setup().get();
    }

    @Test
    public void dontShowAgainTurnsThePromptOffForGood() {
        RateAppActivity screen = dueAndShown();
        screen.findViewById(R.id.rate_us_dont_show_again).performClick();

        assertTrue(screen.isFinishing());
        VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", 10);
        assertFalse(RateAppManager.getInstance().shouldShowRatePrompt());
    }

    @Test
    public void askMeLaterStartsTheCountAgain() {
        RateAppActivity screen = dueAndShown();
        screen.findViewById(R.id.rate_us_ask_me_later).performClick();

        assertTrue(screen.isFinishing());
        assertFalse(RateAppManager.getInstance().shouldShowRatePrompt());
        VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", 5);
        assertTrue(RateAppManager.getInstance().shouldShowRatePrompt());
    }
}
