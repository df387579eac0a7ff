/*
 * Shown inside JoinFamilyActivity when the invite lookup returned no invitations. It shows the
 * email passed through its arguments and offers a search-again button. That button calls the
 * activity's loadInvites, which clears the back stack and either shows this fragment again or
 * moves on to family selection.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;

public class FamilyNotFoundFragment extends Fragment {
    public static final String simpleName = FamilyNotFoundFragment.class.getSimpleName();

    private static final String userEmailBundleKey = "userEmailBundleKey";

    /**
     * The email is kept in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static FamilyNotFoundFragment newInstance(String userEmail) {
        Bundle extra = new Bundle();
        extra.putString(userEmailBundleKey, userEmail);
        FamilyNotFoundFragment fragment = new FamilyNotFoundFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family_not_found, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar back icon, acts as the back key.
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be JoinFamilyActivity, which supplies both the toolbar
        // setup and loadInvites.
        final JoinFamilyActivity activity = (JoinFamilyActivity) getActivity();
        activity.initSetupToolbar(getString(R.string.family_not_found_sentence),
                R.drawable.ic_back_android_blue);

        TextView emailText = (TextView) view.findViewById(R.id.family_not_found_email);
        Bundle extra = getArguments();
        // Without arguments, the email view keeps whatever text the layout gives it.
        if (extra != null) {
            emailText.setText(extra.getString(userEmailBundleKey, null));
        }

        view.findViewById(R.id.family_not_found_search_again).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the invites; on success this fragment is replaced by the
                        // selection or not-found screen.
                        activity.loadInvites();
                    }
                });
    }
}
