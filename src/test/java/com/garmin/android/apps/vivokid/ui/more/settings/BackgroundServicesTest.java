/*
 * Checks the background-services switch. Toggling it and backing out must store the new state and
 * report RESULT_OK, while toggling it back to where it started must report RESULT_CANCELED and
 * store nothing. The settings screen then shows the stored state. Preferences are cleared before
 * each test, so both tests start with background execution on.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.device.gdi.PersistentServiceManager;
import app.managers.VivokidSettingManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 21: the background services switch of the settings. */
@RunWith(StartApp.Runner.class)
public class BackgroundServicesTest {

    /** The settings object outlives one test's application in the shared sandbox. */
    @Before
    public void clearSettings() {
        // commit writes synchronously, unlike apply, so the cleared state is in place before the
        // test reads it.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    /**
     * Opens the screen through its companion's createIntent and runs setup, returning the
     * controller.
     */
    private ActivityController<BackgroundServicesActivity> open() {
        Intent intent = BackgroundServicesActivity.Companion.createIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(BackgroundServicesActivity.class, intent).setup();
    }

    @Test
    public void turningServicesOffIsStoredAndShownInSettings() {
        // With preferences cleared, background execution starts out enabled.
        assertTrue(PersistentServiceManager.Companion.getInstance().isBackgroundExecutionEnabled());
        BackgroundServicesActivity screen = open().get();
        // The toggle row's label is the background services string.
        assertEquals(screen.getString(R.string.background_services),
                ((TextView) screen.findViewById(R.id.services_enabled_toggle)).getText().toString());
        // One click flips the switch; after onBackPressed the change must be stored and RESULT_OK
        // set.
        screen.findViewById(R.id.services_enabled_item).performClick();
        screen.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(PersistentServiceManager.Companion.getInstance().isBackgroundExecutionEnabled());

        // A fresh settings screen reads the stored state and shows it as Off.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.off),
                ((TextView) settings.findViewById(R.id.settings_background_services_state)).getText().toString());
    }

    @Test
    public void switchingBackAndForthStoresNothing() {
        BackgroundServicesActivity screen = open().get();
        // Two clicks return the switch to where it started, so backing out reports RESULT_CANCELED
        // and leaves background execution on.
        screen.findViewById(R.id.services_enabled_item).performClick();
        screen.findViewById(R.id.services_enabled_item).performClick();
        screen.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(PersistentServiceManager.Companion.getInstance().isBackgroundExecutionEnabled());
    }
}
