/*
 * Tests what happens after the phone boots and how the app tracks being in view. An
 * ACTION_BOOT_COMPLETED broadcast sets BOOT_COMPLETE in the default preferences and starts
 * BootStartupActivity as a new task. That screen toasts the app name and is already finishing once
 * set up. A separate test checks that VivokidApp reports itself visible while a SettingsActivity
 * is started, and hidden after it is paused and stopped.
 */
package com.garmin.android.apps.vivokid.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;
import com.garmin.android.apps.vivokid.ui.notifications.BootStartupActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 26: after the phone boots, the app records the boot and briefly shows itself; it knows when it is in view. */
@RunWith(StartApp.Runner.class)
public class BootTest {

    @Test
    public void bootCompletedIsRecordedAndTheStartupScreenFlashesTheAppName() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast goes through the application; the receiver runs when the main looper is
        // drained on the next line.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("BOOT_COMPLETE", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BootStartupActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a context
        // that is not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        BootStartupActivity screen = Robolectric.buildActivity(BootStartupActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // The startup screen has already finished by the end of setup, so it only flashes the
        // toast.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theAppCountsAsVisibleWhileAScreenIsStartedAndNotOnceItGoesToTheBackground() {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VivokidApp.Companion.isAppVisible());

        screen.pause().stop();
        // Advancing the looper clock by one second lets delayed posts run before visibility is
        // read; without it, the state read may still be the earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(VivokidApp.Companion.isAppVisible());
    }
}
