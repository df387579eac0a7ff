/*
 * Shows a sorted list of strings where at most one row carries a check mark. The adapter holds
 * selectedPosition, set in the constructor from the initial selection and changed by row clicks;
 * bindItem shows the mark only on that position, and each click reports the row's text to the
 * SelectionListener.
 */
package app.ui.selection.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.R;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SingleChoiceListAdapter extends CollectionListAdapter<List<String>> {

    public interface SelectionListener {
        /**
         * The text of the row the user picked.
         */
        void onSelected(String text);
    }

    public class ItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public TextView label;
        public View checkMark;

        public ItemViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.multiselect_item_text);
            checkMark = v.findViewById(R.id.multiselect_item_check);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old position is saved first so that row can be rebound after the new one
                    // takes over.
                    int oldPosition = outerAdapter().selectedPosition;
                    outerAdapter().selectedPosition = getAdapterPosition();
                    // Shown at once on the tapped row instead of waiting for a rebind.
                    checkMark.setVisibility(View.VISIBLE);
                    SelectionListener callback = outerAdapter().selectionCallback;
                    String text = label.getText().toString();
                    // Hands the picked name to the listener (SelectNameActivity shows it)
                    callback.onSelected(text);

                    // Rebinding the old row hides its mark; tapping the already-checked row
                    // rebinds it with the mark kept, and -1 means no row was checked before.
                    if (oldPosition != -1) {
                        notifyItemChanged(oldPosition);
                    }
                }
            });
        }

        /**
         * Gives the enclosing adapter, since inside the anonymous listener this refers to the
         * listener.
         */
        private SingleChoiceListAdapter outerAdapter() {
            return SingleChoiceListAdapter.this;
        }

        @Override
        public void bindItem(int position) {
            label.setText(getItems().get(position));

            // Both states are set because rows are recycled and may carry a mark from an earlier
            // position.
            checkMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
    }

    public SelectionListener selectionCallback;
    public int selectedPosition;

    /**
     * @param data List of items to display, will be sorted
     * @param selection  Item that starts out checked. If null or invalid nothing will be checked.
     */
    public SingleChoiceListAdapter(Context context, String selection, List<String> data, SelectionListener callback) {
        super(context, data);
        if (getItems() != null) {
            Collections.sort(getItems());
        }
        // -1 marks no selection; it stays if selection is null or equals no entry, and the first
        // equal entry wins when the text repeats.
        this.selectedPosition = -1;

        if (selection != null) {
            for (int i = 0; i < data.size(); i++) {
                if (selection.equals(data.get(i))) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        this.selectionCallback = callback;
    }

    @Override
    public void sort(@NonNull List<String> items) {
        // Sorts the list in place.
        Collections.sort(items);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_multiselect_list_item, parent, false);

        return new ItemViewHolder(v);
    }
}
