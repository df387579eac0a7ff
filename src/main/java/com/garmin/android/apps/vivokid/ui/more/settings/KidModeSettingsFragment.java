/*
 * Edits three kid-mode options as checkboxes: chore auto-approval, reward auto-approval and
 * fingerprint unlock. The boxes are filled from VivokidSettingManager on first creation, or from
 * saved state on recreation, and are written back only when the host calls saveSettings. Hosts may
 * also call loadSettings again to re-read the stored values. Ticking fingerprint requests the
 * fingerprint permission and unticks the box if permission is denied. onStart hides the
 * fingerprint row, and forces the option off, when the device lacks the hardware or has no
 * enrolled fingerprints.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;

import app.util.CommonUtils;

import app.managers.VivokidSettingManager;

public class KidModeSettingsFragment extends Fragment {

    /**
     * The views are assigned in onViewCreated, so loadSettings and saveSettings need the
     * fragment's view to exist.
     */
    public CheckBox choresCheckBox;
    public CheckBox rewardsCheckBox;
    public CheckBox fingerprintCheckBox;
    public View fingerprintLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kid_mode_settings, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        choresCheckBox = view.findViewById(R.id.kid_mode_chore_checkbox);
        rewardsCheckBox = view.findViewById(R.id.kid_mode_reward_checkbox);
        fingerprintLayout = view.findViewById(R.id.kid_mode_fingerprint_layout);
        fingerprintCheckBox =  view.findViewById(R.id.kid_mode_fingerprint_checkbox);

        // Saved state takes priority, so unsaved edits survive recreation instead of being
        // replaced by stored values.
        if(savedInstanceState != null) {
            choresCheckBox.setChecked(savedInstanceState.getBoolean("choresCheckedBundleKey"));
            rewardsCheckBox.setChecked(savedInstanceState.getBoolean("rewardsCheckedBundleKey"));
            fingerprintCheckBox.setChecked(savedInstanceState.getBoolean("fingerprintCheckedBundleKey"));
        }
        // Initialize if this is the first time
        else {
            loadSettings();
        }

        // The listener is attached after the initial values are set, so loading a stored true does
        // not start a permission request.
        fingerprintCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only ticking the box asks for permission; unticking it, or ticking it when
            // permission is already held, does nothing here.
            if (isChecked && !CommonUtils.hasFingerprintPermission(getContext())) {
                // request code 5 is checked in onRequestPermissionsResult
                requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, 5);
            }
        });

        view.setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Decide if we should show the fingerprint option
        final FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(getActivity());
        // Fingerprint is offered only when the hardware is present and at least one fingerprint is
        // enrolled.
        final boolean supportsFingerprint = fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints();
        fingerprintLayout.setVisibility(supportsFingerprint ? View.VISIBLE : View.GONE);

        // Double-check that fingerprint is still set to enabled
        if (fingerprintCheckBox.isChecked() && !supportsFingerprint) {
            fingerprintCheckBox.setChecked(false);
            CommonUtils.setFingerprintEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                // An empty results array, as when the request is interrupted, is treated the same
                // as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    fingerprintCheckBox.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("choresCheckedBundleKey", choresCheckBox.isChecked());
        outState.putBoolean("rewardsCheckedBundleKey", rewardsCheckBox.isChecked());
        outState.putBoolean("fingerprintCheckedBundleKey", fingerprintCheckBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * A missing stored value comes back as null and is shown as unchecked.
     */
    public void loadSettings() {
        final Boolean autoApproveChores = VivokidSettingManager.getBoolean("keyKidModeAutoApproveChores");
        choresCheckBox.setChecked(autoApproveChores != null ? autoApproveChores : false);
        final Boolean autoApproveRewards = VivokidSettingManager.getBoolean("keyKidModeAutoApproveRewards");
        rewardsCheckBox.setChecked(autoApproveRewards != null ? autoApproveRewards : false);
        final Boolean fingerprintEnabled = VivokidSettingManager.getBoolean("keyFingerprintEnabled");
        fingerprintCheckBox.setChecked(fingerprintEnabled != null ? fingerprintEnabled : false);
    }

    /**
     * Chores and rewards are written through putBooleanOrRemove, while fingerprint is written
     * through CommonUtils.setFingerprintEnabled.
     */
    public void saveSettings() {
        VivokidSettingManager.putBooleanOrRemove("keyKidModeAutoApproveChores", choresCheckBox.isChecked());
        VivokidSettingManager.putBooleanOrRemove("keyKidModeAutoApproveRewards", rewardsCheckBox.isChecked());
        CommonUtils.setFingerprintEnabled(fingerprintCheckBox.isChecked());
    }

}
