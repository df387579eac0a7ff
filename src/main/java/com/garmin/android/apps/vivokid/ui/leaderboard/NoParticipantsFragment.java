/*
 * Shows the empty state for the leaderboard participants screen. It inflates a fixed layout and
 * sets the host's toolbar to a "participants" title with a back icon. It then fills a message view
 * with a formatted string that responds to link taps. Any options-menu selection is handed to the
 * hosting activity as back navigation.
 */
package com.garmin.android.apps.vivokid.ui.leaderboard;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

public class NoParticipantsFragment extends Fragment {
    public static final String TAG = NoParticipantsFragment.class.getSimpleName();

    public NoParticipantsFragment() {
    }

    public static NoParticipantsFragment newInstance() {
        Bundle args = new Bundle();

        NoParticipantsFragment fragment = new NoParticipantsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_participants, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the toolbar's back icon, is consumed here and routed to the
        // activity's back handling. This relies on the fragment being attached, because
        // getActivity() is used unchecked.
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the host extends AbstractToolbarActivity; any other host throws
        // ClassCastException here.
        AbstractToolbarActivity activity = (AbstractToolbarActivity) getActivity();
        activity.initHeaderToolbar(getString(R.string.participants), R.drawable.ic_back_android);

        TextView messageText = view.findViewById(R.id.no_participants_manage_text);
        String message = getString(R.string.manage_mutual_leaderboard_connections);
        // The resource string's format placeholder is filled with a fixed service name.
        // LinkMovementMethod lets the text view react to taps on any clickable spans the text
        // holds.
        String content = String.format(message, "Garmin Connect");
        SpannableString spannableString = new SpannableString(content);
        messageText.setText(spannableString);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
