/*
 * Launches the app with the package manager's launch intent, waits for the screen it starts and
 * compares that screen's class name. Between launches the tests change the saved sign-in and
 * family, or the maintenance window stored at the service. The maintenance test keeps a welcome
 * screen open and checks it for the banner after each launch.
 */
package com.garmin.android.apps.vivokid.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.managers.VivokidSettingManager;
import app.util2.Family2;

import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;

import com.google.common.primitives.UnsignedInteger;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher screen runs its start-up checks against the service, then routes by sign-in and family. */
@RunWith(StartApp.Runner.class)
public class StartupTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /**
     * The controller is destroyed before returning, so no launcher screen stays alive into the
     * next call. The returned name comes from the started intent's component.
     */
    private static String start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class, launch).setup();
        StartupActivity screen = controller.get();
        Intent next = StandIn.await("the next screen", () -> shadowOf(screen).getNextStartedActivity());
        assertTrue("the launcher screen leaves the back stack", screen.isFinishing());
        controller.pause().stop().destroy();
        return next.getComponent().getClassName();
    }

    @Test
    public void aParentWithAFamilyGetsTheKidsScreenAndEveryoneElseTheWelcome() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        assertEquals(UserWelcomeActivity.class.getName(), start());

        // What an earlier session saved: the signed-in parent's tokens, the confirmed name and the family.
        SignInDto account = StandIn.signIn("sam@example.com");
        // Saved tokens, a confirmed name, and a family with id 12 and a non-empty name send the
        // launcher to KidHubActivity.
        UserUtil.setUserToken(account.getToken());
        UserUtil.setUserTokenSecret(account.getSecret());
        UserUtil.setNameConfirmed(true);
        Family2.setFamilyId(UnsignedInteger.valueOf(12));
        Family2.setFamilyName("The Sams");
        assertEquals(KidHubActivity.class.getName(), start());

        // Without a family the parent is signed out and welcomed again.
        Family2.setFamilyName("");
        // Only the family name was cleared and id 12 is still saved, yet the parent is routed to
        // the welcome screen.
        assertEquals(UserWelcomeActivity.class.getName(), start());
        // The saved sign-in is cleared after the route is chosen, so the clearing is awaited
        // rather than asserted.
        StandIn.await("the saved sign-in cleared", () -> !UserUtil.isUserSignedIn());
    }

    @Test
    public void aMaintenanceWindowAtTheServiceShowsTheBanner() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        // Two days ahead and cut to a whole hour, so the window has not begun while the banner is
        // checked.
        Instant from = Instant.now().plus(Duration.ofDays(2)).truncatedTo(ChronoUnit.HOURS);
        StandIn.put("maintenance", "window", window(from, 3));
        assertEquals(UserWelcomeActivity.class.getName(), start());

        // The start's calls have the status read; the welcome screen shows the window each time it comes back.
        ActivityController<UserWelcomeActivity> welcome = Robolectric.buildActivity(UserWelcomeActivity.class).setup();
        StandIn.await("the maintenance banner", () -> {
            // Each poll pauses and resumes the screen, because the banner is read when the screen
            // comes back.
            welcome.pause().resume();
            return StandIn.shows(welcome.get().getWindow().getDecorView(), "We will be doing maintenance on");
        });
        assertTrue(StandIn.shows(welcome.get().getWindow().getDecorView(), "about 3 h,"));

        // The window ends: the next start reads it as over, and the start after shows a later window's banner.
        StandIn.put("maintenance", "window", window(from.minus(Duration.ofDays(4)), 3));
        // Moved four days back, the window began two days ago and ended three hours after that.
        ActivityController<UserWelcomeActivity> after = restart(welcome);
        StandIn.await("the ended window read", () -> {
            after.pause().resume();
            return VivokidSettingManager.getLongOrNull("hasSeenMaintenanceStatusForDate") == 0L;
        });
        // One day after the first window and five hours long, so it starts three days ahead and
        // the banner reads "about 5 h,".
        StandIn.put("maintenance", "window", window(from.plus(Duration.ofDays(1)), 5));
        ActivityController<UserWelcomeActivity> later = restart(after);
        StandIn.await("the later window's banner", () -> {
            later.pause().resume();
            return StandIn.shows(later.get().getWindow().getDecorView(), "about 5 h,");
        });
    }

    /**
     * Instant.toString writes ISO-8601 UTC times and end is start plus hours, so window(from, 3)
     * spans exactly three hours.
     */
    private static String window(Instant from, int hours) {
        return "{\"start\":\"" + from + "\",\"end\":\"" + from.plus(Duration.ofHours(hours)) + "\"}";
    }

    /** The user leaves the app from the welcome screen and starts it again, which reads the service's status anew. */
    private static ActivityController<UserWelcomeActivity> restart(ActivityController<UserWelcomeActivity> welcome)
            throws Exception {
        // Pausing and stopping the welcome screen lets the app's foreground flag turn false, and
        // that is awaited before the launcher runs again. A fresh welcome controller is then
        // returned.
        welcome.pause().stop();
        StandIn.await("the app in the background", () -> !VivokidApp.Companion.isInForeground());
        assertEquals(UserWelcomeActivity.class.getName(), start());
        return Robolectric.buildActivity(UserWelcomeActivity.class).setup();
    }
}
