/*
 * Lets the user tick which mutual connections take part in the leaderboard, then hands the outcome
 * to ParticipantsActivity. newInstance stores the server response in the fragment arguments.
 * onViewCreated turns that response into ParticipantConnection rows for a RecyclerView adapter,
 * unless onPause has already stashed a row list in the same arguments, which then wins so pending
 * ticks survive a rebuilt view. The confirm item asks the activity to save only when some row's
 * selection changed; otherwise it, like every other item, finishes the activity as unsuccessful.
 */
package com.garmin.android.apps.vivokid.ui.leaderboard;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.leaderboard.ParticipantConnection;
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnection;
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnectionsResponse;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.challenges.daily.ParticipantSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParticipantSelectionFragment extends Fragment {
    public static final String TAG = ParticipantSelectionFragment.class.getSimpleName();

    /**
     * Null until onViewCreated runs. Its participants list is the live selection state that the
     * menu handler reads and onPause stores.
     */
    public ParticipantSelectionAdapter adapter;

    public ParticipantSelectionFragment() {
    }

    public static ParticipantSelectionFragment newInstance(MutualConnectionsResponse response) {
        Bundle args = new Bundle();
        // Read back in onViewCreated only while no stashed participant list exists under
        // "participantsListKey".
        args.putParcelable("connectionsResponseKey", response);

        ParticipantSelectionFragment fragment = new ParticipantSelectionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_confirm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_participant_selection, container, false);

        // Without this call onCreateOptionsMenu is never invoked, so the confirm item would not
        // appear.
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Assumes the host is ParticipantsActivity; another host throws ClassCastException.
        ParticipantsActivity activity = (ParticipantsActivity) getActivity();

        // Before the view exists the adapter is null, so even the done item falls through to the
        // unsuccessful finish below.
        if (item.getItemId() == R.id.menu_item_done && adapter != null) {
            List<Long> connectIds = new ArrayList<>();
            boolean hasChangedSelection = false;
            // One pass flags whether any row changed and collects every selected ID, not only the
            // changed ones, because the save sends the full selection. Example: A selected and
            // unchanged, B deselected from selected, gives changed = true and IDs [A].
            for (ParticipantConnection connection : adapter.participants) {
                if (connection.hasSelectionChanged()) {
                    hasChangedSelection = true;
                }

                if (connection.getIsSelected()) {
                    connectIds.add(connection.getConnectId());
                }
            }

            // With no change there is no network call. Control falls to finishWithResult(false),
            // which still decides between a canceled and an OK result.
            if (hasChangedSelection) {
                activity.saveParticipants(connectIds);
                return true;
            }
        }

        activity.finishWithResult(false);
        return true;
    }

    @Override
    public void onPause() {
        // Stored in the argument bundle, which stays with the fragment, so the next onViewCreated
        // takes the containsKey branch. This assumes the adapter has been created.
        getArguments().putParcelableArrayList("participantsListKey", adapter.participants);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AbstractToolbarActivity activity = (AbstractToolbarActivity) getActivity();
        activity.initHeaderToolbar(getString(R.string.participants), R.drawable.ic_cancel);

        Bundle args = getArguments();
        // Arguments are required because both row sources live in them.
        if (args == null) {
            throw new IllegalStateException("Can't display participants list without participants.");
        }

        ArrayList<ParticipantConnection> participants;
        // The stashed list is preferred so the user's unsaved ticks are not reset to the server's
        // state.
        if (args.containsKey("participantsListKey")) {
            participants = args.getParcelableArrayList("participantsListKey");
        } else {
            MutualConnectionsResponse response = args.getParcelable("connectionsResponseKey");
            participants = new ArrayList<>();
            // Each connection becomes one row, in the order the response lists them.
            for (MutualConnection connection : response.getConnections()) {
                participants.add(new ParticipantConnection(connection));
            }
        }

        adapter = new ParticipantSelectionAdapter(getContext(), participants);
        RecyclerView listView = view.findViewById(R.id.participant_selection_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        TextView hintText = view.findViewById(R.id.participant_selection_hint_text);
        String message = getString(R.string.manage_mutual_leaderboard_connections);
        String content = String.format(message, "Garmin Connect");
        SpannableString spannableString = new SpannableString(content);
        hintText.setText(spannableString);
        hintText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
