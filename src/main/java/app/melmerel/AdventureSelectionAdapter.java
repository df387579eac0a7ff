/*
 * Lists adventure worlds sorted by title and lets the user pick one, showing a check on the row
 * whose part number matches selectedPartNumber. The constructor sorts the initial items, and sort
 * applies the same WorldTitleComparator order to later collections, so rows stay alphabetical.
 * Tapping another world does not change the selection here. Instead it opens a confirmation dialog
 * that carries the tapped part number, and the answer goes back to the owning activity under its
 * changeAdventureRequestCode.
 */
package app.melmerel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.game.network.response.World;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.melmerel.AdventureSelectionActivity;
import com.garmin.android.apps.vivokid.util.enums.AdventureType;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdventureSelectionAdapter extends CollectionListAdapter {

    public class WorldViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public TextView nameText;
        public View checkView;

        public WorldViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.cell_item_name_text);
            checkView = itemView.findViewById(R.id.cell_selected_check);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing; only a different part
                    // number opens the dialog.
                    int position = getAdapterPosition();
                    if (!((List<World>) getItems()).get(position).getPartNumber().equals(selectedPartNumber)) {
                        // The warning text depends on the current selection: the trail message
                        // when it equals the part number of the adventure type named here, and the
                        // mission message for every other part number.
                        String msg = selectedPartNumber.equals(AdventureType.GarminSafari.getPartNumber())
                                ? getContext().getString(R.string.your_progress_in_the_current_trail) : getContext().getString(R.string.your_progress_in_the_current_mission);
                        Bundle b = new Bundle();
                        // The tapped world's part number travels in the bundle under this key, so
                        // the activity can apply it once the user confirms.
                        b.putString("selectedAdventurePartNumber", ((List<World>) getItems()).get(position).getPartNumber());
                        ConfirmationDialogFragment.showRequestDialogWithData(activity.getSupportFragmentManager(), "g.e.a.a.a.o.g.h",
                                activity.changeAdventureRequestCode, getContext().getString(R.string.change_adventure), msg,
                                getContext().getString(R.string.change), getContext().getString(R.string.cancel), b);
                    }
                }
            });
        }

        @Override
        public void bindItem(int index) {
            World item = ((List<World>) getItems()).get(index);
            nameText.setText(item.getTitle());

            // selectedIndex is written only when the matching row is bound. It therefore holds the
            // position last bound for the selected part number and stays unchanged while that row
            // is off screen.
            if (item.getPartNumber().equals(selectedPartNumber)) {
                checkView.setVisibility(View.VISIBLE);
                selectedIndex = index;
            } else {
                checkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Position of the checked row, set as a side effect of binding.
     */
    public int selectedIndex;
    public String selectedPartNumber;
    public AdventureSelectionActivity activity;

    public AdventureSelectionAdapter(AdventureSelectionActivity activity, List<World> items, String selectedPartNumber) {
        super(activity, items);

        // Sorting in place needs the items to be a mutable List; a null collection is skipped.
        if (getItems() != null) {
            Collections.sort((List) getItems(), new WorldTitleComparator());
        }

        this.selectedPartNumber = selectedPartNumber;
        this.activity = activity;
    }

    @Override
    public void sort(@NonNull Collection items) {
        // The collection is cast to List, so callers must pass a List of World.
        Collections.sort((List) items, new WorldTitleComparator());
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new WorldViewHolder(inflater.inflate(R.layout.view_check_cell, parent, false));
    }

    // Orders worlds by title, ignoring case; worlds without a title come first
    public class WorldTitleComparator implements Comparator {

        @Override
        public int compare(Object a, Object b) {
            World first = (World) a;
            World second = (World) b;

            if (first == null || first.getTitle() == null) {
                if (second == null || second.getTitle() == null) {
                    return 0;
                }
                return -1; // second > first
            } else if (second == null || second.getTitle() == null) {
                return 1; // first > second
            }

            // Example: titles "beta", null and "Alpha" sort as null, "Alpha", "beta", because case
            // is ignored and titleless worlds rank lowest.
            return first.getTitle().compareToIgnoreCase(second.getTitle());
        }
    }
}
