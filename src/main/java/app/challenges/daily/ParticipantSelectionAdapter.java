/*
 * Shows participants as checkbox rows and keeps each row's checked state on its
 * ParticipantConnection, so the participant list itself holds the user's selection. The list is
 * sorted by name once, in the constructor. onCreateViewHolder inflates the rows, and
 * onBindViewHolder fills them and rewires the checkbox listener on every bind, because holders are
 * recycled.
 */
package app.challenges.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.leaderboard.ParticipantConnection;

import app.challenges.widgets.SelectionViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ParticipantSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in, reordered in place by the constructor, so the caller
     * sees the sorted order too.
     */
    public ArrayList<ParticipantConnection> participants;

    public Context context;

    public ParticipantSelectionAdapter(Context context, ArrayList<ParticipantConnection> participants) {
        this.context = context;
        this.participants = participants;
        Collections.sort(this.participants, new ParticipantComparator());
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= participants.size()) return;

        final ParticipantConnection participant = participants.get(position);

        // The cast holds because onCreateViewHolder only ever creates SelectionViewHolder
        // instances.
        SelectionViewHolder selectionHolder = (SelectionViewHolder) holder;
        selectionHolder.checkbox.setText(participant.getName());
        // The listener must be cleared first: a recycled holder still carries the listener bound
        // to its previous participant, and setChecked would fire it and overwrite that
        // participant's selection.
        selectionHolder.checkbox.setOnCheckedChangeListener(null);
        selectionHolder.checkbox.setChecked(participant.getIsSelected());
        selectionHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                participant.setIsSelected(selected);
            }
        });
        // Only position 0 shows a top border; other rows reset it to GONE because a recycled
        // holder may still be showing it.
        selectionHolder.topBorder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.view_checkbox_selection_item, parent, false);

        return new SelectionViewHolder(itemView);
    }

    /**
     * Sorts participants by name, ignoring case.
     * Participants without a name come first.
     */
    private class ParticipantComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            ParticipantConnection p1 = (ParticipantConnection) o1;
            ParticipantConnection p2 = (ParticipantConnection) o2;

            // Example: names "bob", null and "Alice" sort as null, "Alice", "bob". A null
            // participant counts as nameless, and two nameless entries compare equal, so the
            // stable Collections.sort keeps their relative order.
            if (p1 != null && p1.getName() != null) {
                if (p2 != null && p2.getName() != null) {
                    return p1.getName().compareToIgnoreCase(p2.getName());
                }
                return 1;
            } else if (p2 != null && p2.getName() != null) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
