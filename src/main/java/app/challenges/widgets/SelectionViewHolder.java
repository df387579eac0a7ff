/*
 * Holds the checkbox and the top-border view of one selection list row. Both are looked up once
 * when the holder is created, so binding need not search the row again.
 */
package app.challenges.widgets;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;

public class SelectionViewHolder extends RecyclerView.ViewHolder {
    public SelectionViewHolder(View selectionItem) {
        super(selectionItem);

        checkbox = (CheckBox) selectionItem.findViewById(R.id.selection_item_checkbox);
        topBorder = selectionItem.findViewById(R.id.selection_item_top_border);
    }

    public CheckBox checkbox;
    public View topBorder;
}
