/*
 * Checks how the settings screen guards its background-services row in kid mode. openSettings
 * builds SettingsActivity, clicks the row and idles the main looper, so any dialog or started
 * screen is in place when it returns. In kid mode the click shows PasscodeDialogFragment, and only
 * the stored passcode opens BackgroundServicesActivity; in parent mode the row opens at once.
 * Preferences are cleared before each test, so each test sets kid mode, passcode and fingerprint
 * itself.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.managers.VivokidSettingManager;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.controls.dialog.PasscodeDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 18: kid mode locks the settings rows behind the parent's passcode. */
@RunWith(StartApp.Runner.class)
public class KidModeTest {

    /** The settings object outlives one test's application in the shared sandbox. */
    @Before
    public void clearSettings() {
        // commit writes synchronously, so the cleared state is in place before the test writes its
        // own values.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    private SettingsActivity openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settings_background_services_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void kidModeAsksForThePasscodeAndOnlyTheRightOneOpensTheRow() {
        CommonUtils.updateKidModeSettings(true);
        // The passcode is stored under keyPasscode, and typed input is checked against it.
        VivokidSettingManager.putString2("keyPasscode", "1234");
        SettingsActivity activity = openSettings();

        PasscodeDialogFragment dialog = (PasscodeDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PasscodeDialogFragment");
        // No submit is pressed: setting the text and running the looper is enough for the check,
        // and a wrong code shows the incorrect-passcode view, clears the input and starts nothing.
        dialog.passcodeInput.setText("9999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.incorrectPasscodeView.getVisibility());
        assertEquals("", dialog.passcodeInput.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The right code opens BackgroundServicesActivity and dismisses the dialog; the check
        // accepts either a removal still under way or a fragment already gone.
        dialog.passcodeInput.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackgroundServicesActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void parentModeOpensTheRowWithoutADialog() {
        // In parent mode no dialog is added, and the row starts its screen directly.
        CommonUtils.updateKidModeSettings(false);
        SettingsActivity activity = openSettings();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PasscodeDialogFragment"));
        assertEquals(BackgroundServicesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fingerprintTurnedOnButNotUsableFallsBackToThePasscode() {
        CommonUtils.updateKidModeSettings(true);
        // Fingerprint is turned on in settings but cannot be used here, so no fingerprint dialog
        // is added and the passcode dialog is shown instead.
        CommonUtils.setFingerprintEnabled(true);
        SettingsActivity activity = openSettings();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FingerprintDialogFragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PasscodeDialogFragment") != null);
    }
}
