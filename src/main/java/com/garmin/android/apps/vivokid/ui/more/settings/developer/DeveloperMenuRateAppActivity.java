/*
 * A developer screen for inspecting and changing the shared RateAppManager singleton by hand. Two
 * toggles show its flags and write any change straight back, and the button handlers record goal
 * and positive-experience events, reset timestamps or counters, or open the rate screen at once.
 * The permission toggle is inverted: checked means the prompt may show, so it stores the opposite
 * of its checked state as the do-not-show-again flag.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.notifications.RateAppActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;

import app.managers.RateAppManager;

public class DeveloperMenuRateAppActivity extends AbstractBottomBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_developer_menu_rate_app_tests);
        initHeaderToolbar(getString(R.string.lbl_rate_app_tests), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        final ToggleButton rateUserPermissionButton = (ToggleButton) findViewById(R.id.rate_app_user_permission_button);
        // The state is set before the listener is attached, because setChecked fires a listener
        // already in place and would write the stored value back.
        rateUserPermissionButton.setChecked(!RateAppManager.getInstance().getDoNotShowAgain());
        rateUserPermissionButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RateAppManager.getInstance().setDoNotShowAgain(!isChecked);
            }
        });

        final ToggleButton rateGcsPermissionButton = (ToggleButton) findViewById(R.id.rate_app_gcs_permission_button);
        // This toggle has no inversion: it shows and assigns the public mHasPromptedThisSession
        // field directly.
        rateGcsPermissionButton.setChecked(RateAppManager.getInstance().mHasPromptedThisSession);
        rateGcsPermissionButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RateAppManager.getInstance().mHasPromptedThisSession = isChecked;
            }
        });
    }

    /**
     * The View argument is unused; it only gives these methods the signature of a click handler.
     */
    public void incrementGoalMet(View view) {
        RateAppManager.getInstance().recordGoalMet();
    }

    public void incrementPositiveExperiences(View view) {
        RateAppManager.getInstance().recordPositiveExperience();
    }

    public void resetTimers(View view) {
        RateAppManager.getInstance().resetTimestamps();
    }

    public void simulateCrash(View view) {
        RateAppManager.getInstance().resetCounters();
    }

    /**
     * RateAppActivity.launch does no checks of counters or flags, so the rate screen opens
     * whatever the manager's state.
     */
    public void showRateApp(View view) {
        RateAppActivity.launch(this);
    }

}
