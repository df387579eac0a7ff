/*
 * Builds one onboarding page as a fragment. newInstance stores the page number under
 * "adapterPosition", and onCreate reads it back into pageIndex. onViewCreated fills the title and
 * the button from the page's entry in Pages. A tap on the button either opens the hub or asks the
 * host activity to move to the next page.
 */
package com.garmin.android.apps.vivokid.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;

public class OnboardingFragment extends Fragment {
    public int pageIndex;
    public TextView titleView;
    public Button actionButton;


    public enum Pages {
        KID_MODE,
    }

    public static OnboardingFragment newInstance(int page) {
        final Bundle args = new Bundle();
        args.putInt("adapterPosition", page);

        final OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment built without newInstance has no arguments, so pageIndex stays 0, which is
        // the only page.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("adapterPosition");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.onboarding_title);
        // The switch below always overwrites this title, because KID_MODE and default share one
        // branch.
        titleView.setText(
                getString(R.string.onboarding_title_dashboard, getString(R.string.app_name)));
        actionButton = view.findViewById(R.id.onboarding_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int nextIndex = pageIndex + 1;
                // With one entry in Pages, a tap on page 0 gives a next index of 1. That equals
                // the page count, so the hub opens. Any smaller index asks the host to switch
                // page, and the host must be an OnboardingActivity.
                if (nextIndex == Pages.values().length) {
                    startActivity(KidHubActivity.createIntentWithAutoNav(getContext()));
                } else {
                    ((OnboardingActivity) getActivity()).setPage(nextIndex);
                }
            }
        });

        // pageIndex must be a valid index into Pages. With one entry, any index other than 0
        // throws ArrayIndexOutOfBoundsException here.
        switch (Pages.values()[pageIndex]) {
            case KID_MODE:
            default:
                titleView.setText(R.string.kid_mode_onboarding_title);
                actionButton.setText(R.string.got_it);
        }
    }
}
