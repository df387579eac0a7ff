package app.chores.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.chores.ChoreComparator;
import app.chores.ChoreSchedule;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import app.ui.widgets.ReorderTouchCallback;
import app.util2.AlarmUtils;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresListActivity;
import com.garmin.proto.generated.FamilyChores;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Lists today's available chore schedules and switches rows between click mode and drag-to-reorder
 * mode.
 */
public class ChoresListAdapter extends CollectionListAdapter<List<ChoreSchedule>> implements ReorderTouchCallback.ReorderListener {
    public final ChoresListActivity activity;
    /**
     * Must hold a chore for the first chore id of every listed schedule, since rows read its name.
     */
    public HashMap<String, FamilyChores.FamilyChore> choreMap;

    /** Are we currently showing the items in reorder view instead of list view? */
    public boolean reorderMode = false;

    /** A reference to the helper for drag operations so the view holders can hook themselves into it */
    public ItemTouchHelper itemTouchHelper;

    public ChoresListAdapter(ChoresListActivity activity, HashMap<String, ChoreSchedule> choreScheduleMap, HashMap<String, FamilyChores.FamilyChore> choreMap)
    {
        super(activity, buildChoreList(choreScheduleMap, choreMap));
        this.activity = activity;

        this.choreMap = choreMap;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.view_chores_list_item, viewGroup, false);
        return new ChoreViewHolder(itemView);
    }

    /**
     * Builds the list of chore schedules that are available now, sorted for display.
     * @param choreScheduleMap A map of chore schedules
     * @param choreMap A map of chores
     * @return The sorted and filtered list of chore schedules
     */
    public static List<ChoreSchedule> buildChoreList(HashMap<String, ChoreSchedule> choreScheduleMap, HashMap<String, FamilyChores.FamilyChore> choreMap)
    {
        // One instant is used for every schedule, so availability and sort order agree.
        DateTime today = DateTime.now();

        List<ChoreSchedule> chores = new ArrayList<>();
        HashMap sortKeys = new HashMap<>();

        // First we filter the schedules that are not available and build a list of displayable chores
        for (ChoreSchedule schedule : choreScheduleMap.values())
        {
            // The chore may be null when the map lacks the id; it is passed on as is.
            FamilyChores.FamilyChore chore = choreMap.get(schedule.getFirstChoreId());

            if (schedule.isAvailableOn(today, chore))
            {
                chores.add(schedule);
                // Sort keys are keyed by first chore id, so two schedules sharing one keep only
                // the later key.
                sortKeys.put(schedule.getFirstChoreId(), schedule.getSortOrder(today));
            }
        }

        // Then we need to sort the chores by their sort order
        Collections.sort(chores, new ChoreComparator(sortKeys, choreMap));

        return chores;
    }

    @Override
    public void onItemMoved(int position) {

    }

    /**
     * The chores list is built with swipe turned off (swipe flags 0), so no swipe reaches here.
     */
    @Override
    public void onItemSwiped(int position) {
    }

    /**
     * Row for one schedule: name, alarm icon and reorder handle.
     */
    public class ChoreViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final TextView nameView;
        public final View reorderHandle;
        public final ImageView alarmIcon;

        public ChoreViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.chore_item_name);

            reorderHandle = itemView.findViewById(R.id.chore_item_reorder_handle);
            alarmIcon = (ImageView)itemView.findViewById(R.id.chore_item_alarm_icon);
        }

        @Override
        public void bindItem(int position) {
            ChoreSchedule chore = getItems().get(position);
            FamilyChores.FamilyChore familyChore = choreMap.get(chore.getFirstChoreId());

            nameView.setText(familyChore.getName());

            // Show the chore's alarm icon when device settings are known
            DeviceSettings settings = activity.getDeviceSettings();
            if (settings != null) {
                AlarmDto alarm = settings.getAlarm(chore.getAlarmId());
                AlarmUtils.Companion.setAlarmIcon(alarm, alarmIcon);
            }

            if (reorderMode)
            {
                // If this view holder is in reorder mode, display the handle
                reorderHandle.setVisibility(View.VISIBLE);

                // Pressing the handle starts a drag at once, without waiting for a long press.
                reorderHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            ChoresListAdapter adapter = getOuter();
                            if (adapter.itemTouchHelper != null) {
                                adapter.itemTouchHelper.startDrag(ChoreViewHolder.this);
                            }
                        }
                        // Returning false leaves the event to the other handlers.
                        return false;
                    }
                });

                // Disable the onClick listener when in reorder mode
                itemView.setOnClickListener(null);
            }
            else
            {
                // We aren't showing the handle if we aren't in reorder mode
                reorderHandle.setVisibility(View.GONE);

                // Set an on click listener so the row can be clicked
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so rows moved after binding resolve
                        // to the right schedule. A tap while an update is pending has no position
                        // and is ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ChoreSchedule chore = getItems().get(getAdapterPosition());
                        activity.launchEditChore(chore);
                    }
                });

                // Turn off the touch listener on the reorder handle to be safe
                reorderHandle.setOnTouchListener(null);
            }
        }

        /**
         * Gives the anonymous touch listener the enclosing adapter and its itemTouchHelper.
         */
        final ChoresListAdapter getOuter()
        {
            return ChoresListAdapter.this;
        }
    }
}
