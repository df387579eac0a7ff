/*
 * Sorts values by the name each carries as a selectable list item.
 */
package app.brimetix.edit;

import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders selectable items by their name.
public final class SelectableItemNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to SelectableItem, so other types throw; compareValues orders a
        // null name first.
        return ComparisonsKt.compareValues(((SelectableListAdapter.SelectableItem)first).getName(), ((SelectableListAdapter.SelectableItem)second).getName());
    }
}
