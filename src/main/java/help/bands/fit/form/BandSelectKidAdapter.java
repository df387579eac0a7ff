/*
 * Lists kid profiles as tappable name buttons for a band-sizing flow. Items are sorted in the
 * constructor and again whenever sort is called, both with the same nested comparator. View
 * holders read the list by position, so the sorted order is the display order. Tapping a row
 * starts the wrist-size screen for that kid's id and waits for a result under the activity's
 * request code.
 */
package help.bands.fit.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandSelectKidActivity;
import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandWristSizeActivity;
import core.kid.KidProfile2;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BandSelectKidAdapter extends CollectionListAdapter<List<KidProfile2>> {
    public BandSelectKidActivity activity;

    // Sorts by name, ignoring case; entries without a name come first
    public class KidNameComparator implements Comparator<KidProfile2> {

        /**
         * Example: the names "bob", null and "Alice" sort as null, "Alice", "bob"; two unnamed or
         * null entries compare equal.
         */
        public int compare(KidProfile2 a, KidProfile2 b) {
            if (a == null || a.getName() == null) {
                if (b == null || b.getName() == null) {
                    return 0;
                }
                else {
                    return -1;
                }
            }
            else if (b == null || b.getName() == null) {
                return 1;
            }

            return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    @Override
    public void sort(@NonNull List<KidProfile2> items) {
        // Sorts in place, with the same order as the constructor.
        Collections.sort(items, new KidNameComparator());
    }

    public BandSelectKidAdapter(BandSelectKidActivity activity, List<KidProfile2> items) {
        super(activity, items);
        // A null item collection skips sorting; otherwise the items are treated as a List and
        // reordered.
        if (getItems() != null) {
            Collections.sort((List<KidProfile2>)getItems(), new KidNameComparator());
        }
        this.activity = activity;
    }


    public class KidViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public View    topBorder;
        public TextView kidButton;

        public KidViewHolder(View view) {
            super(view);

            topBorder = view.findViewById(R.id.view_choose_kid_top_border);
            kidButton = view.findViewById(R.id.choose_kid_button);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so it
                    // matches the row's current place in the list.
                    final int position = getAdapterPosition();
                    activity.startActivityForResult(
                            BandWristSizeActivity.createIntent(getContext(), ((List<KidProfile2>)getItems()).get(position).getId()), activity.requestCode);
                }
            });
        }

        @Override
        public void bindItem(int position) {
            final String value = ((List<KidProfile2>)getItems()).get(position).getName();
            kidButton.setText(value);

            // Only the first row shows its top border; the others use GONE, so the border takes no
            // space.
            if (position == 0) {
                topBorder.setVisibility(View.VISIBLE);
            }
            else {
                topBorder.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the view itself.
        return new KidViewHolder(layoutInflater.inflate(R.layout.view_choose_kid_button, parent, false));
    }
}
