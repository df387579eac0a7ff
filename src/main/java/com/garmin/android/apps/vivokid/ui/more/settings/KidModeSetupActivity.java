/*
 * Presents the kid-mode settings fragment as a setup step with a save button. Save writes the
 * fragment's settings, returns RESULT_OK and finishes. Any toolbar menu item instead returns
 * RESULT_CANCELED without saving. There is no on/off switch and no passcode handling here.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

public class KidModeSetupActivity extends AbstractToolbarActivity {

    public KidModeSettingsFragment settingsFragment;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kid_mode_setup);

        // The fragment is declared in the layout, so it is available once setContentView has run.
        settingsFragment = (KidModeSettingsFragment)getSupportFragmentManager().findFragmentById(R.id.kid_mode_setup_settings_fragment);

        initHeaderToolbar(getString(R.string.kid_mode), R.drawable.ic_cancel);

        final View saveButton = findViewById(R.id.kid_mode_setup_save_button);
        saveButton.setOnClickListener(v -> saveAndFinish());
    }

    public static Intent createIntent(@NonNull final Context context) {
        return new Intent(context, KidModeSetupActivity.class);
    }

    public void saveAndFinish() {
        settingsFragment.saveSettings();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every menu item, including the cancel icon, is treated as a cancel.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

}
