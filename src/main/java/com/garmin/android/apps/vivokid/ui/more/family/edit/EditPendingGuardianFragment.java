/*
 * Shows a pending guardian's name and email under a pending-acceptance label. It wires the resend
 * and cancel views to click listeners that hold this fragment. newInstance stores the guardian in
 * the arguments and onViewCreated reads it back. EditPendingGuardianActivity creates a new
 * instance on each resume and after failed requests, so the view is rebuilt from the guardian
 * passed in.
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
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import family.guardian.edit.PendingGuardianPrimaryClickListener;
import family.guardian.edit.PendingGuardianSecondaryClickListener;

public class EditPendingGuardianFragment extends Fragment {
    public static final String TAG = EditPendingGuardianFragment.class.getSimpleName();
    private static final String GUARDIAN_BUNDLE_KEY = "guardianBundleKey";
    public GuardianBasicInfo guardianInfo;

    /**
     * Returns the plain Fragment type, so callers that need the subclass have to cast.
     */
    public static Fragment newInstance(@NonNull GuardianBasicInfo guardianInfo) {
        Bundle args = new Bundle();
        args.putParcelable(GUARDIAN_BUNDLE_KEY, guardianInfo);
        Fragment fragment = new EditPendingGuardianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_pending_guardian, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read again on each view creation. The casts below need an EditPendingGuardianActivity
        // host, otherwise they throw ClassCastException.
        guardianInfo = getArguments().getParcelable(GUARDIAN_BUNDLE_KEY);

        ((AbstractToolbarActivity) getActivity()).initHeaderToolbar(getString(R.string.family_guardian), R.drawable.ic_back_android);
        ((EditPendingGuardianActivity) getActivity()).setSelectedTab(BottomBarView.Tab.MORE);

        TextView info = view.findViewById(R.id.family_guardian_info);
        info.setText(R.string.pending_acceptance);

        TextView name = view.findViewById(R.id.family_guardian_name);
        name.setText(guardianInfo.getName());

        TextView email = view.findViewById(R.id.family_guardian_email);
        email.setText(guardianInfo.getEmail());

        View resend = view.findViewById(R.id.family_guardian_resend_invitation);
        // Both listeners receive the fragment rather than the activity; no code in this fragment
        // starts either request itself.
        resend.setOnClickListener(new PendingGuardianPrimaryClickListener(this));

        View cancel = view.findViewById(R.id.family_guardian_cancel_invitation);
        cancel.setOnClickListener(new PendingGuardianSecondaryClickListener(this));
    }
}
