/*
 * Displays the name and email of a current guardian and offers a remove action that asks for
 * confirmation first. newInstance stores the guardian in the fragment arguments, and onViewCreated
 * reads it back and fills the three text views. It also gives the remove view a click listener
 * holding this fragment. showRemoveConfirmation raises the dialog with the host activity's
 * requestCode, so the answer is handled by EditCurrentGuardianActivity.onResult.
 */
package com.garmin.android.apps.vivokid.ui.more.family.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import family.guardian.edit.EditCurrentGuardianClickListener;

public class EditCurrentGuardianFragment extends Fragment {
    public static final String TAG = EditCurrentGuardianFragment.class.getSimpleName();
    private static final String GUARDIAN_BUNDLE_KEY = "guardianBundleKey";
    public GuardianBasicInfo guardianInfo;

    public static EditCurrentGuardianFragment newInstance(@NonNull GuardianBasicInfo guardianInfo) {
        Bundle args = new Bundle();
        args.putParcelable(GUARDIAN_BUNDLE_KEY, guardianInfo);
        EditCurrentGuardianFragment fragment = new EditCurrentGuardianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_current_guardian, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reads the guardian from the arguments set by newInstance. The two host casts that follow
        // need an EditCurrentGuardianActivity host, otherwise they throw ClassCastException.
        guardianInfo = getArguments().getParcelable(GUARDIAN_BUNDLE_KEY);

        ((AbstractToolbarActivity) getActivity()).initHeaderToolbar(getString(R.string.family_guardian), R.drawable.ic_back_android);
        ((EditCurrentGuardianActivity) getActivity()).setSelectedTab(BottomBarView.Tab.MORE);

        TextView info = view.findViewById(R.id.family_guardian_info);
        // The label text is fixed for this screen; only the name and email lines come from
        // guardianInfo.
        info.setText(R.string.name_email_address);

        TextView name = view.findViewById(R.id.family_guardian_name);
        name.setText(guardianInfo.getName());

        TextView email = view.findViewById(R.id.family_guardian_email);
        email.setText(guardianInfo.getEmail());

        View removeGuardian = view.findViewById(R.id.family_guardian_remove_guardian);
        removeGuardian.setOnClickListener(new EditCurrentGuardianClickListener(this));
    }

    /**
     * Takes the fragment as a parameter instead of using this. The dialog carries the activity's
     * requestCode, which is the value EditCurrentGuardianActivity.onResult compares against, and
     * the message is formatted with the app name.
     */
    public static void showRemoveConfirmation(@NonNull EditCurrentGuardianFragment fragment) {
        // The cast means this works only while the fragment is attached to an
        // EditCurrentGuardianActivity.
        EditCurrentGuardianActivity activity = ((EditCurrentGuardianActivity) fragment.getActivity());
        ConfirmationDialogFragment.showRequestDialogWithNegative(
                activity.getSupportFragmentManager(),
                TAG,
                activity.requestCode,
                fragment.getString(R.string.question_remove_guardian),
                fragment.getString(R.string.settings_remove_guardian_confirm_message, fragment.getString(R.string.app_name)),
                fragment.getString(R.string.remove),
                fragment.getString(R.string.cancel));
    }
}
