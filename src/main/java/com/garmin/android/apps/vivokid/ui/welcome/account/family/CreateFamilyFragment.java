/*
 * Collects a family name and an optional location, and hands both to the hosting
 * CreateFamilyActivity's createFamily when the user taps next while online. Two text watchers copy
 * each field into the familyName and location fields. Those fields survive recreation through the
 * retained instance and the saved-state bundle, and onCreate seeds location from the user profile
 * before any restored value replaces it. The next button is enabled only while the trimmed family
 * name is non-empty; this is recomputed on each keystroke and once after the view is built. The
 * location link opens a description screen about who can see this information.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Lists;

import app.ui.widgets.SimpleTextWatcher;
import app.util2.FutureUtil;

import java.util.ArrayList;

public class CreateFamilyFragment extends Fragment {
    public static final String simpleName = CreateFamilyFragment.class.getSimpleName();

    private static final String familyNameBundleKey = "familyNameBundleKey";
    private static final String locationBundleKey = "locationBundleKey";

    public View nextButton;

    public String familyName;
    public String location;

    /**
     * Needs nextButton, which is assigned in onViewCreated, so it must not run before the view
     * exists. For example, a name of "   " trims to length 0 and disables the button, while "
     * Smith " enables it.
     */
    public final void updateNextButtonState() {
        nextButton.setEnabled(familyName != null && familyName.trim().length() > 0);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this fragment object across configuration changes, so familyName and location stay
        // in memory even apart from the bundle.
        setRetainInstance(true);

        // The profile location is only a default: a restored bundle below overwrites both fields,
        // even with null if null was saved.
        location = UserUtil.getUserProfile().getLocation();

        if (bundle != null) {
            familyName = bundle.getString(familyNameBundleKey);
            location = bundle.getString(locationBundleKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_family, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are written so that onCreate can read them back when the fragment is
        // recreated.
        outState.putString(familyNameBundleKey, familyName);
        outState.putString(locationBundleKey, location);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be CreateFamilyActivity; the toolbar, error banner and
        // createFamily calls all go through it.
        final CreateFamilyActivity activity = (CreateFamilyActivity) getActivity();
        activity.initSetupToolbar(getString(R.string.family_profile_sentence),
                R.drawable.ic_back_android_blue);

        EditText familyNameInput = (EditText) view.findViewById(R.id.family_name_input);
        EditText locationInput = (EditText) view.findViewById(R.id.create_family_location_input);
        TextInputLayout locationLayout =
                (TextInputLayout) view.findViewById(R.id.create_family_location_layout);
        View locationLink = view.findViewById(R.id.create_family_location_link);
        nextButton = view.findViewById(R.id.create_family_next_button);

        // Family name field
        familyNameInput.setText(familyName);
        // The restored name is set before the watcher is attached, so filling the field does not
        // fire onTextChanged. Input is plain text without suggestions, with words capitalised, as
        // a person name.
        familyNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        familyNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
                // A null sequence becomes "", so familyName is non-null after the first edit, and
                // the button check below runs on the new text.
                familyName = charSequence != null ? charSequence.toString() : "";
                updateNextButtonState();
            }
        });

        // Location field
        locationLayout.setHint(getString(R.string.field_optional, getString(R.string.location)));
        // As with the name, the restored location is set before its watcher exists.
        locationInput.setText(location);
        locationInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        locationInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
                // Location is optional and does not affect the next button's state.
                location = charSequence != null ? charSequence.toString() : "";
            }
        });

        // Location link
        locationLink.setOnClickListener(v -> {
            // The disclaimer is formatted with the app name and shown as a single block that links
            // to the privacy policy.
            String disclaimerText = getString(R.string.family_information_visibility_disclaimer,
                    getString(R.string.app_name));
            DescriptionBlock blockPrivacy = new DescriptionBlock(disclaimerText, null,
                    getString(R.string.legal_info_privacy_policy),
                    DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY);

            ArrayList<DescriptionBlock> descriptionBlocks = Lists.newArrayList(blockPrivacy);
            String titlePrivacy = getString(R.string.who_can_see_this);
            Intent privacyIntent = DescriptionActivity.Companion.createIntent(getContext(), titlePrivacy, descriptionBlocks);
            startActivity(privacyIntent);
        });

        // Next button
        nextButton.setOnClickListener(v -> {
            // When offline, only the banner is shown and no family is created.
            if (!FutureUtil.isNetworkConnected(getContext())) {
                activity.showErrorBanner(getString(R.string.txt_no_internet_connection));
                return;
            }

            // Clicks arrive only while the button is enabled, which requires a non-null name. For
            // example, "  Smith " becomes "Smith", and a null location becomes "".
            String familyNameVal = familyName.trim();
            String locationVal = location != null ? location.trim() : "";
            if (familyNameVal.length() > 0) {
                activity.createFamily(familyNameVal, locationVal);
            }
        });

        // Sets the initial button state from the restored or empty name, since no text change has
        // fired yet.
        updateNextButtonState();
    }
}
