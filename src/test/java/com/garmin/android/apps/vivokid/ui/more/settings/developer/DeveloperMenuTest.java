/*
 * Opens the developer menu with a saved token and picks DEMO, then TEST, through the server
 * dialog. After each pick it checks the saved environment, the menu subtitle and whether the
 * sign-in survived.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;

import app.managers.VivokidSettingManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.garmin.android.apps.vivokid.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Developer menu: the server picker keeps the session between production-like servers and signs out otherwise. */
@RunWith(StartApp.Runner.class)
public class DeveloperMenuTest {

    /**
     * Both clicks use enum ordinals as list positions, so the menu's rows must follow
     * DeveloperMenuItem's order and the dialog's rows must follow ServerEnvironment's order.
     * Idling the main looper runs the work the choice posts.
     */
    private static void pickServer(DeveloperMenuActivity screen, ServerUtil.ServerEnvironment environment) {
        shadowOf((ListView) screen.findViewById(R.id.developer_menu_list)).performItemClick(DeveloperMenuItem.Server.ordinal());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(environment.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDemoServerKeepsTheSessionAndATestServerSignsOut() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        // This saved token is what the DEMO pick must keep and the TEST pick must clear.
        UserUtil.setUserToken("token");
        DeveloperMenuActivity screen = Robolectric.buildActivity(DeveloperMenuActivity.class,
                DeveloperMenuActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        pickServer(screen, ServerUtil.ServerEnvironment.DEMO);
        assertEquals(ServerUtil.ServerEnvironment.DEMO, ServerUtil.getServerEnvironment());
        assertEquals("DEMO", DeveloperMenuItem.Server.getSubtitle());
        assertTrue(UserUtil.isUserSignedIn());

        pickServer(screen, ServerUtil.ServerEnvironment.TEST);
        assertEquals(ServerUtil.ServerEnvironment.TEST, ServerUtil.getServerEnvironment());
        // Picking TEST starts the welcome screen and finishes the menu at once, while the session
        // is cleared later, so only the clearing is awaited.
        assertEquals(UserWelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        StandIn.await("the session cleared", () -> !UserUtil.isUserSignedIn());
    }
}
