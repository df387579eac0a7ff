/*
 * Lets a parent turn kid mode on or off and edit its options, which live in an embedded settings
 * fragment that is shown only while the switch is on. On recreation the switch state and the
 * passcode flag come from saved instance state; on first launch they come from CommonUtils.
 * Turning the switch while kid mode is stored off and no passcode is stored reverts the switch and
 * opens the passcode screen, and a successful first passcode enables kid mode at once. Other
 * switch changes are applied only when the done menu item is pressed, which also saves the
 * fragment's settings.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager;
import com.garmin.android.apps.vivokid.ui.more.family.SetPasscodeActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util.CommonUtils;

public class KidModeActivity extends AbstractBannerActivity {

    /**
     * Both passcode launches use this one code, so onActivityResult handles a new passcode and a
     * changed passcode in the same branch.
     */
    public final int passcodeRequestCode = nextId();
    public SwitchCompat kidModeSwitch;
    /**
     * Records whether a passcode already existed. It decides whether a successful passcode result
     * also turns kid mode on, or only shows the saved banner.
     */
    public boolean passcodeSet;
    public KidModeSettingsFragment settingsFragment;

    @NonNull
    public static Intent createIntent(@NonNull final Context context) {
        return new Intent(context, KidModeActivity.class);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kid_mode);

        initHeaderToolbar(getString(R.string.kid_mode), R.drawable.ic_cancel);

        kidModeSwitch = findViewById(R.id.kid_mode_switch_button);
        // The fragment is declared in the layout, so it exists before refreshChangePasscodeButton
        // first calls updateSettingsVisibility.
        settingsFragment = (KidModeSettingsFragment)getSupportFragmentManager().findFragmentById(R.id.kid_mode_settings_fragment);

        // The switch is set in both branches before its listener is attached below, so restoring
        // or initialising it never starts the passcode flow.
        if(savedInstanceState != null) {
            kidModeSwitch.setChecked(savedInstanceState.getBoolean("kidModeBundleKey"));
            passcodeSet = savedInstanceState.getBoolean("kidModePasscodeSetKey");
        }
        // Initialize if this is the first time
        else {
            kidModeSwitch.setChecked(CommonUtils.isKidMode());
            passcodeSet = !TextUtils.isEmpty(CommonUtils.getPasscode());
        }
        refreshChangePasscodeButton();

        kidModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Launch new passcode creation screen if necessary
            if (!CommonUtils.isKidMode() && TextUtils.isEmpty(CommonUtils.getPasscode())) {
                // The switch goes back to off, so the only way it turns on in this case is from
                // onActivityResult after a passcode has been saved.
                kidModeSwitch.setChecked(false);
                startActivityForResult(SetPasscodeActivity.createIntent(KidModeActivity.this), passcodeRequestCode);
            }
            else {
                // Otherwise the change only shows or hides the settings fragment; nothing is
                // persisted until done is pressed.
                updateSettingsVisibility();
            }
        });

        final View learnMoreLink = findViewById(R.id.kid_mode_learn_more_button);
        learnMoreLink.setOnClickListener(v -> {
            final Intent intent = new Intent(this, AboutKidModeActivity.class);
            startActivity(intent);
        });

        final View changePasscodeLink = findViewById(R.id.kid_mode_change_passcode_button);
        changePasscodeLink.setOnClickListener(v -> {
            final Intent intent = SetPasscodeActivity.createIntent(this);
            startActivityForResult(intent, passcodeRequestCode);
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("kidModeBundleKey", kidModeSwitch.isChecked());
        outState.putBoolean("kidModePasscodeSetKey", passcodeSet);
        super.onSaveInstanceState(outState);
    }

    /**
     * Also refreshes the fragment's visibility. The change-passcode link is hidden while no
     * passcode is stored.
     */
    public final void refreshChangePasscodeButton() {
        updateSettingsVisibility();
        final View changePasscodeLink = findViewById(R.id.kid_mode_change_passcode_button);
        changePasscodeLink.setVisibility(TextUtils.isEmpty(CommonUtils.getPasscode()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each call commits a new show or hide transaction on the fragment taken from the layout.
     */
    public final void updateSettingsVisibility() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (kidModeSwitch.isChecked()) {
            // Show settings controls
            fragmentManager.beginTransaction().show(settingsFragment).commit();
        }
        else {
            // Hide settings controls
            fragmentManager.beginTransaction().hide(settingsFragment).commit();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == passcodeRequestCode) {
            if(resultCode == RESULT_OK) {
                // First passcode only: kid mode is stored as on, chores are uploaded, the switch
                // is checked, the link is revealed and the fragment reloads its stored values.
                if (!passcodeSet) {
                    passcodeSet = true;
                    CommonUtils.updateKidModeSettings(true);
                    ChoresDataManager.uploadChores();
                    kidModeSwitch.setChecked(true);
                    refreshChangePasscodeButton();
                    settingsFragment.loadSettings();
                }
                // The banner appears after every successful result, including a change to an
                // existing passcode.
                showInfoBanner(getString(R.string.passcode_saved));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the done item saves: the fragment's settings first, then the kid-mode toggle.
        if (item.getItemId() == (R.id.menu_item_done)) {
            settingsFragment.saveSettings();

            // Confirm Kid Mode toggle
            if(CommonUtils.isKidMode() != kidModeSwitch.isChecked()) {
                CommonUtils.updateKidModeSettings(kidModeSwitch.isChecked());

                // Upload chore changes if enabling Kid Mode
                if (CommonUtils.isKidMode()) {
                    ChoresDataManager.uploadChores();
                }

            }

            setResult(RESULT_OK);
        }
        // finish runs for any item, so the home or cancel icon closes the screen without saving
        // and without RESULT_OK.
        finish();
        return true;
    }

}
