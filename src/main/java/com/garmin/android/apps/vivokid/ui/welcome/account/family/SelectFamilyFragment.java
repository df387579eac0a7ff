/*
 * Lists the invites passed through its arguments in a RecyclerView built by FamilyInviteAdapter,
 * and joins the selected invite through JoinFamilyActivity.joinFamily. onPause writes the
 * adapter's selected position back into the same arguments bundle, and onViewCreated reads it
 * back. So when the view is rebuilt it is created with the same row selected and scrolled into
 * view.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.google.common.primitives.UnsignedInteger;

import app.family.invite.FamilyInviteAdapter;
import shared.family.FamilyMember;

import java.util.ArrayList;

public class SelectFamilyFragment extends Fragment {
    public static final String simpleName = SelectFamilyFragment.class.getSimpleName();

    private static final String familyInvitesBundleKey = "familyInvitesBundleKey";
    private static final String selectedFamilyIndexBundleKey = "selectedFamilyIndexBundleKey";

    public FamilyInviteAdapter adapter;

    /**
     * The list is stored with putSerializable, so the ArrayList and its FamilyMember items must be
     * serializable.
     */
    public static SelectFamilyFragment newInstance(ArrayList<FamilyMember> invites) {
        Bundle extras = new Bundle();
        extras.putSerializable(familyInvitesBundleKey, invites);
        SelectFamilyFragment fragment = new SelectFamilyFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_family, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter is created in onViewCreated, which always runs before pause. For example, a user
        // who selects row 2 and leaves sees row 2 selected and scrolled to when the view is
        // rebuilt.
        getArguments().putInt(selectedFamilyIndexBundleKey, adapter.selectedPosition);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final JoinFamilyActivity activity = (JoinFamilyActivity) getActivity();
        activity.initSetupToolbar(getString(R.string.select_a_family_sentence),
                R.drawable.ic_back_android_blue);

        Bundle bundle = getArguments();
        // A fragment without arguments cannot show anything, so it fails at once instead of
        // showing an empty list.
        if (bundle == null) {
            throw new IllegalStateException("Can't select a family without any invites.");
        }
        final ArrayList<FamilyMember> invites = (ArrayList<FamilyMember>)
                bundle.getSerializable(familyInvitesBundleKey);
        // Before any pause has stored a position, the first invite (index 0) is selected.
        final int selectedFamilyIndex = bundle.getInt(selectedFamilyIndexBundleKey, 0);

        RecyclerView recyclerView =
                (RecyclerView) view.findViewById(R.id.select_family_recycler_view);
        adapter = new FamilyInviteAdapter(activity, invites, selectedFamilyIndex);
        // The adapter supplies its own layout manager, so the list layout is set in the adapter,
        // not in this fragment.
        recyclerView.setLayoutManager(adapter.createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(selectedFamilyIndex);

        View joinButton = view.findViewById(R.id.select_family_join_button);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedIndex = adapter.selectedPosition;
                // Guards against an index past the end of the list; for example, with 3 invites an
                // index of 3 is ignored.
                if (invites != null && invites.size() > selectedIndex) {
                    FamilyMember selectedInvite = invites.get(adapter.selectedPosition);
                    // The invite id is wrapped as an UnsignedInteger for joinFamily, which shows
                    // the result on the activity.
                    activity.joinFamily(UnsignedInteger.valueOf(selectedInvite.proto.getInviteId()));
                }
            }
        });
    }
}
