/*
 * Signs a parent in through the sign-in web page, opens the notification settings once the
 * preferences have loaded, and turns the chore-completed switch off. It then closes the screen and
 * waits for the account's stored preferences to read false. Finally it reopens the screen, where
 * only that switch should be off. stored reads the preferences back through the app's own
 * notification API, not through the screen.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi;
import com.garmin.android.apps.vivokid.network.response.notification.NotificationPreferences;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserSignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import java.util.HashSet;
import java.util.Set;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 24: a push notification switch the parent turns off is sent to the account's preferences when the screen closes. */
@RunWith(StartApp.Runner.class)
public class NotificationPreferencesTest {

    /**
     * As a JUnit class rule, one StandIn instance wraps all tests of this class rather than each
     * test on its own.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the screen through setup, so it is created, started and resumed. It then gets the
     * NotificationPreferencesViewModel for that activity and waits for the preferences. The
     * controller is returned so the caller can drive the rest of the lifecycle.
     */
    private ActivityController<NotificationsActivity> openLoaded() throws Exception {
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class,
                NotificationsActivity.Companion.createIntent(context)).setup();
        NotificationPreferencesViewModel model = new ViewModelProvider(screen.get()).get(NotificationPreferencesViewModel.class);
        // Right after setup the live data may hold no value, or a value whose result is null; both
        // must be non-null before the switches are read.
        StandIn.await("the preferences", () -> model.getPreferencesLiveData().getValue() != null
                && model.getPreferencesLiveData().getValue().result != null);
        return screen;
    }

    /** What the account's preferences now hold, as the app reads them. */
    private static NotificationPreferences stored() {
        try {
            return NotificationApi.Companion.getNotificationPreferences().get();
        } catch (Exception e) {
            // Wrapping any failure keeps stored free of checked exceptions, so the condition that
            // calls it need not handle them.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void choreSwitchTurnedOffIsSentOnLeavingAndShownOffNextTime() throws Exception {
        StandIn.pointApp();
        UserSignInActivity signIn = Robolectric.buildActivity(UserSignInActivity.class, UserSignInActivity.Companion
                .getStartIntent(context, UserWelcomeActivity.SignInOption.CreateAccount)).setup().get();
        WebView page = signIn.findViewById(R.id.web_view);
        // Gives the web view client a resource load built by StandIn.submitSignInForm from the
        // page's last loaded URL and the credentials, as the form's submission would.
        shadowOf(page).getWebViewClient().onLoadResource(page,
                StandIn.submitSignInForm(shadowOf(page).getLastLoadedUrl(), "robin@example.com", "pw"));
        StandIn.await("sign-in", () -> shadowOf(signIn).getNextStartedActivity());

        ActivityController<NotificationsActivity> screen = openLoaded();
        SwitchCompat chores = screen.get().findViewById(R.id.chore_completed_switch_button);
        assertTrue(chores.isChecked());
        // Each of the ten switches shows its own word.
        ViewGroup switches = screen.get().findViewById(R.id.has_permission_view);
        Set<String> words = new HashSet<>();
        for (int i = 0; i < switches.getChildCount(); i++) {
            words.add(((SwitchCompat) switches.getChildAt(i)).getText().toString());
        }
        // Switches with no text are dropped and the set merges repeated labels, so ten means ten
        // distinct, non-empty labels.
        words.remove("");
        assertEquals(10, words.size());
        // The link the notifications-off view shows says what it opens.
        assertEquals(context.getString(R.string.action_settings),
                ((TextView) screen.get().findViewById(R.id.go_to_settings)).getText().toString());
        chores.performClick();
        // The switch's new state is looked for at the service only after the screen has been
        // paused, stopped and destroyed.
        screen.pause().stop().destroy();

        // Boolean.FALSE.equals is false for both null and true, so the wait goes on until the
        // stored value is exactly false.
        StandIn.await("the preference sent", () -> Boolean.FALSE.equals(stored().getAllowPushVvfjrChoreComplete()));
        NotificationsActivity again = openLoaded().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.chore_completed_switch_button)).isChecked());
        // The reward-requested switch staying on shows that only the clicked preference changed.
        assertTrue(((SwitchCompat) again.findViewById(R.id.reward_requested_switch_button)).isChecked());
    }
}
