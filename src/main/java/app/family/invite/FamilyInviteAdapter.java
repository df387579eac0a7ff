/*
 * A RecyclerView adapter that lists family members sorted by name, ignoring case, and marks one
 * selected row with a check view. The constructor sorts the given list in place and stores the
 * starting selection, and sort reuses the same comparator. createViewHolder inflates a row into an
 * InviteViewHolder. Its bindItem shows the check only on the row at selectedPosition, and its
 * click listener moves selectedPosition and refreshes the row that was selected before. All
 * holders read and write the one public selectedPosition field.
 */
package app.family.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.R;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import shared.family.FamilyMember;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FamilyInviteAdapter extends CollectionListAdapter<List<FamilyMember>> {

    // Comparator that sorts by name
    public class NameComparator implements Comparator<FamilyMember> {
        @Override
        public int compare(FamilyMember familyMember1, FamilyMember familyMember2) {
            // Null members and members with null names sort before named ones, and two unnamed
            // members compare equal; for example [unnamed, "bob", "Alice"] becomes [unnamed,
            // "Alice", "bob"].
            if(familyMember1 == null || familyMember1.getName() == null)  {
                return (familyMember2 == null || familyMember2.getName() == null) ? 0 : -1;
            } else {
                return (familyMember2 == null || familyMember2.getName() == null) ? 1 : familyMember1.getName().compareToIgnoreCase(familyMember2.getName());
            }
        }
    }

    public class InviteViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        /**
         * Name of family member
         */
        public TextView nameText;

        /**
         * Check mark to show the selected item
         */
        public View checkView;


        public InviteViewHolder(View v) {
            super(v);
            nameText = v.findViewById( R.id.view_family_invite_name);
            checkView = v.findViewById( R.id.view_family_invite_check);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If a new item is clicked, show its check and refresh the old selection
                    int position = InviteViewHolder.this.getAdapterPosition();
                    // Clicking the row that is already selected changes nothing.
                    if (position != selectedPosition) {
                        int oldSelectedPosition = selectedPosition;
                        selectedPosition = position;
                        // The clicked row's check is shown here directly; the old row is rebound,
                        // and its check is hidden because its position no longer matches
                        // selectedPosition.
                        InviteViewHolder.this.checkView.setVisibility(View.VISIBLE);
                        notifyItemChanged(oldSelectedPosition);
                    }
                }
            });
        }

        @Override
        public void bindItem(int position) {
            // getItems() is cast to a List, and position must be within its size.
            String name = ((List<FamilyMember>) FamilyInviteAdapter.this.getItems()).get(position).getName();
            this.nameText.setText(name);

            if (position == selectedPosition) {
                this.checkView.setVisibility(View.VISIBLE);
            } else {
                this.checkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This one field is shared by every holder: bindItem reads it and the click listener writes
     * it.
     */
    public int selectedPosition;

    public FamilyInviteAdapter(Context context, List<FamilyMember> members, int selectedPosition) {
        super(context, members);
        if(getItems() != null) {
            // This sorts the caller's list itself, so the caller sees the new order.
            Collections.sort((List<FamilyMember>) getItems(), new NameComparator());
        }
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void sort(@NonNull List<FamilyMember> items) {
        // Sorts in place, with the same order as the constructor.
        Collections.sort(items, new NameComparator());
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater,
                                                               ViewGroup parent,
                                                               int viewType) {
        return new InviteViewHolder(inflater.inflate(R.layout.view_family_invite, parent, false));
    }
}
