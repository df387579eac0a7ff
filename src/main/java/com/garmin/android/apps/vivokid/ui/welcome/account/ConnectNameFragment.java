/*
 * Name entry screen shown by ConnectNameActivity. It reads the user's profile from its arguments,
 * fills a text field with a name, and enables the save button only while the trimmed text is
 * non-empty. Typed text is written back into the arguments on pause and restored on resume, so it
 * survives the fragment leaving and returning. Saving trims the name, marks it approved on the
 * profile and passes the profile to the activity's saveProfile, unless there is no network
 * connection.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.ui.widgets.SimpleTextWatcher;
import app.util2.FutureUtil;

public class ConnectNameFragment extends Fragment {

    public static final String classTag = ConnectNameFragment.class.getSimpleName();

    public EditText nameField;
    public View saveButton;
    public UserProfileDto profile;

    public static ConnectNameFragment newInstance(UserProfileDto userProfile) {
        Bundle args = new Bundle();
        args.putParcelable("userProfileBundleKey", userProfile);

        ConnectNameFragment instance = new ConnectNameFragment();
        instance.setArguments(args);

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();

        if (args == null) {
            throw new IllegalStateException("Can't set user name without the user's profile.");
        }

        // Kept in a field because onResume and the save click both need it.
        profile = (UserProfileDto) args.getParcelable("userProfileBundleKey");

        View view = inflater.inflate(R.layout.fragment_connect_name, container, false);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's back icon, is treated as back.
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        Bundle args = getArguments();
        // Stores the trimmed text in the arguments bundle so onResume restores it in place of the
        // profile's name.
        args.putString("connectNameBundleKey", nameField.getText().toString().trim());

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle args = getArguments();
        String name;

        name = args.getString("connectNameBundleKey", null);
        // No stored text yet, so it falls back to the full name, or to the display name when the
        // full name is null or empty.
        if (name == null) {
            if (TextUtils.isEmpty(profile.getFullName())) {
                name = profile.getDisplayName();
            } else {
                name = profile.getFullName();
            }
        }
        nameField.setText(name);

        // A name of only spaces, for example three spaces, trims to length 0 and leaves save
        // disabled.
        saveButton.setEnabled(name.trim().length() > 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AbstractToolbarActivity) getActivity()).initSetupToolbar(getString(R.string.confirm_name), Integer.valueOf(R.drawable.ic_back_android_blue));

        nameField = (EditText) view.findViewById(R.id.connect_name);

        saveButton = view.findViewById(R.id.connect_name_save_button);

        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                       saveButton.setEnabled(text != null && text.toString().trim().length() > 0);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                ConnectNameActivity activity = (ConnectNameActivity) getActivity();
                // Without a connection only an error banner is shown, and the profile is left
                // unchanged.
                if (!FutureUtil.isNetworkConnected(getContext())) {
                    activity.showErrorBanner(getString(R.string.txt_no_internet_connection));
                    return;
                }

                String name = nameField.getText().toString().trim();

                // The profile object is changed in place before the save, so the edited name stays
                // on it even when the save fails.
                profile.setFullName(name);
                profile.setIsNameApproved(true);

                activity.saveProfile(profile);
            }
        });
    }
}
