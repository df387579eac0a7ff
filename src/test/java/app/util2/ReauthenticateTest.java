/*
 * Tests how the app sends a parent back to sign in. AuthUtil.handleAuthFailure returns true and
 * starts RefreshSignInActivity only for an UnauthorizedException; another exception or null
 * returns false and starts nothing. In kid mode with a passcode set, the passcode dialog's
 * forgot-passcode link and then its negative button start PasscodeSignInActivity without history.
 * Each test clears the app's preferences and then builds a fresh SettingsActivity.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.managers.VivokidSettingManager;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.controls.dialog.PasscodeDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.family.PasscodeSignInActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;
import com.garmin.android.apps.vivokid.ui.util.RefreshSignInActivity;
import com.garmin.android.apps.vivokid.util.exceptions.UnauthorizedException;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 4: an expired sign-in or a forgotten passcode sends the parent to sign in again. */
@RunWith(StartApp.Runner.class)
public class ReauthenticateTest {

    private SettingsActivity screen;

    @Before
    public void setUp() {
        // Clears the preferences before the screen is built, so kid mode or a passcode from
        // another test cannot change what it shows.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void anUnauthorizedAnswerOpensTheRefreshSignIn() {
        assertTrue(AuthUtil.handleAuthFailure(screen, new UnauthorizedException(null, "401")));
        // The activity start may be posted to the main looper, so the looper is drained before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefreshSignInActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherFailuresAreLeftToTheScreen() {
        assertFalse(AuthUtil.handleAuthFailure(screen, new IOException("offline")));
        // A null failure is also treated as not an auth problem and left to the caller.
        assertFalse(AuthUtil.handleAuthFailure(screen, null));
        shadowOf(Looper.getMainLooper()).idle();
        // A null result shows that neither call above started any activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasscodeLeadsToThePasscodeSignIn() {
        // Kid mode must be on and a passcode stored, so that tapping the kid mode item opens the
        // passcode dialog that is looked up by tag below.
        CommonUtils.updateKidModeSettings(true);
        VivokidSettingManager.putString2("keyPasscode", "1234");
        screen.findViewById(R.id.settings_kid_mode_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PasscodeDialogFragment dialog = (PasscodeDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("PasscodeDialogFragment");

        // The forgot-passcode link keeps the dialog open and replaces its body with the sign-in
        // warning checked next.
        dialog.forgotPasscodeView.performClick();
        TextView body = dialog.getDialog().findViewById(R.id.passcode_dialog_body_text);
        assertEquals(screen.getString(R.string.you_will_need_to_sign_in), body.getText().toString());
        // The negative button confirms leaving for sign-in, which records the next started
        // activity on the screen.
        dialog.negativeButton.performClick();

        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(PasscodeSignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The bit test checks that FLAG_ACTIVITY_NO_HISTORY is among the intent's flags.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }
}
