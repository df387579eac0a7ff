/*
 * Shows weekday rows as a checklist and tracks the chosen days in selectedDays. Items are Calendar
 * day constants, such as those in WEEKDAYS, and rows take their labels from the locale's weekday
 * names. Tapping a row toggles its day and updates the check icon directly, without rebinding, but
 * the last remaining selected day cannot be removed.
 */
package app.melmerel.alarms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.google.common.collect.ImmutableList;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WeekdaySelectAdapter extends CollectionListAdapter<List<Integer>> {

    public class WeekdayViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final TextView label;
        public final ImageView checkIcon;

        public WeekdayViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.multiselect_item_text);
            checkIcon = (ImageView) itemView.findViewById(R.id.multiselect_item_check);

            itemView.setOnClickListener(v -> {
                Integer weekday = getItems().get(getAdapterPosition());
                if (selectedDays.contains(weekday)) {
                    // With minSelectedDays at 1, unselecting the only chosen day shows a warning
                    // dialog and leaves the set unchanged.
                    if (minSelectedDays != null && selectedDays.size() == minSelectedDays) {
                        ConfirmationDialogFragment.showMessage(
                                activity.getSupportFragmentManager(),
                                activity.getString(R.string.day_required),
                                activity.getString(R.string.day_must_be_selected));
                    } else {
                        selectedDays.remove(weekday);
                        // INVISIBLE rather than GONE keeps the row layout stable when the check is
                        // hidden.
                        checkIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    selectedDays.add(weekday);
                    checkIcon.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void bindItem(int index) {
            // getWeekdays returns an array indexed by the Calendar constants, with entry 0 unused,
            // so Calendar.MONDAY (2) picks Monday's name in the default locale.
            String[] weekdays = new DateFormatSymbols().getWeekdays();
            Integer weekday = getItems().get(index);
            label.setText(weekdays[weekday]);

            if (selectedDays.contains(weekday)) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sunday-first list of the Calendar day constants 1 through 7, usable as the items list.
     */
    public static final List<Integer> WEEKDAYS = ImmutableList.of(
            Calendar.SUNDAY,
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY
    );

    public final FragmentActivity activity;

    /**
     * Smallest number of days that may stay selected; the constructor fixes it at 1.
     */
    public final Integer minSelectedDays;
    public final Set<Integer> selectedDays;

    public WeekdaySelectAdapter(FragmentActivity activity, List<Integer> items, Collection<Integer> selected) {
        super(activity, items);
        this.activity = activity;
        minSelectedDays = 1;
        // The TreeSet is a separate copy sorted in ascending Calendar order, so toggles here do
        // not touch the caller's collection, and duplicates collapse.
        selectedDays = new TreeSet<Integer>(selected);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new WeekdayViewHolder(inflater.inflate(R.layout.view_multiselect_list_item, parent, false));
    }
}
