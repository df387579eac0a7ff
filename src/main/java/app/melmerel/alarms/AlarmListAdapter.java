/*
 * Shows alarms as rows with time, details and an on/off switch. Tapping a row hands its alarm to
 * the activity's launchEditAlarm. Flipping the switch builds a copy of the alarm with the new mode
 * and passes it to updateAlarm, which rebuilds the item list and installs it with setItems. Null
 * entries in the list render as zero-height rows.
 */
package app.melmerel.alarms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmsListActivity;

import app.cache.db.ChoreStore;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import app.util.CommonUtils;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class AlarmListAdapter extends CollectionListAdapter<List<AlarmDto>> {

    public class AlarmViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public View alarmItemView;

        public TextView timeText;
        public TextView detailsText;
        public ImageView choreImage;
        public SwitchCompat enabledSwitch;

        public AlarmViewHolder(View itemView) {
            super(itemView);

            alarmItemView = itemView.findViewById(R.id.view_alarm_list_item);
            timeText = (TextView) itemView.findViewById(R.id.alarm_item_time);
            detailsText = (TextView) itemView.findViewById(R.id.alarm_item_details);
            choreImage = (ImageView) itemView.findViewById(R.id.alarm_item_chore_image);
            enabledSwitch = (SwitchCompat) itemView.findViewById(R.id.alarm_item_enabled_switch);

            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // A click during a layout change can report NO_POSITION, which is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    activity.launchEditAlarm(getItems().get(position));
                }
            });

            enabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    AlarmDto oldAlarm = getItems().get(position);
                    AlarmMode newMode = isChecked ? AlarmMode.ON : AlarmMode.OFF;
                    // bindItem calls setChecked, which fires this listener. Comparing with the
                    // stored mode keeps a rebind from producing an update.
                    if (newMode != oldAlarm.getAlarmMode()) {
                        // The original alarm is copied rather than edited, so the old object stays
                        // unchanged and updateAlarm can still locate it in the list.
                        AlarmDto newAlarm = new AlarmDto(oldAlarm);
                        newAlarm.setAlarmMode(newMode);
                        updateAlarm(oldAlarm, newAlarm);
                    }
                }
            });

            ViewUtils.Companion.expandTouchArea(0.5, alarmItemView, enabledSwitch);
        }

        @Override
        public void bindItem(int index) {
            AlarmDto alarm = getItems().get(index);

            // Rows are recycled, so a null alarm collapses its row to zero height, and a real
            // alarm must restore WRAP_CONTENT below.
            if (alarm == null) {
                itemView.getLayoutParams().height = 0;
                return;
            }

            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The alarm time is in minutes; hours and minutes are wrapped into a valid time of day
            long millis = alarm.getAlarmTime() * 60 * 1000;
            int hours = (int) (millis / 3600000L);
            int minutes = (int) CommonUtils.millisToMinutes(millis);
            int hourOfDay = hours % 24;
            // Java's % keeps the sign of the dividend, so a negative value is shifted back into
            // range; for example, -1 becomes 23.
            if (hourOfDay < 0) {
                hourOfDay += 24;
            }
            // Taking the remainder gives the same minute whether the helper returns total minutes
            // or minutes within the hour.
            int minuteOfHour = minutes % 60;
            if (minuteOfHour < 0) {
                minuteOfHour += 60;
            }
            timeText.setText(new LocalTime(hourOfDay, minuteOfHour).toString(DateTimeFormat.shortTime()));
            choreImage.setVisibility(alarm.getChoreId() != null ? View.VISIBLE : View.GONE);
            enabledSwitch.setChecked(alarm.isAlarmModeOn());

            String details;
            // A non-empty custom message takes precedence over the chore name; with neither, only
            // the repeat days are shown.
            if (alarm.getAlarmMessage() != null && !alarm.getAlarmMessage().isEmpty()) {
                details = getContext().getString(R.string.chore_name_frequency,
                        alarm.getAlarmMessage(),
                        AlarmDays.getLocalizedSelectedDays(getContext(), alarm.getAlarmDays()));
            } else if (alarm.getChoreId() != null) {
                // The chore's name is looked up by id among the family chores in the chore store.
                String name = ChoreStore.getInstance().getAllFamilyChores().get(alarm.getChoreId()).getName();
                details = getContext().getString(R.string.chore_name_frequency,
                        name,
                        AlarmDays.getLocalizedSelectedDays(getContext(), alarm.getAlarmDays()));
            } else {
                details = AlarmDays.getLocalizedSelectedDays(getContext(), alarm.getAlarmDays());
            }
            detailsText.setText(details);
        }
    }

    public final AlarmsListActivity activity;

    public AlarmListAdapter(AlarmsListActivity activity, List<AlarmDto> items) {
        super(activity, items);
        this.activity = activity;
    }

    public void updateAlarm(AlarmDto oldAlarm, AlarmDto newAlarm) {
        // The method works on a copy and installs it with setItems, instead of editing the current
        // list in place.
        List<AlarmDto> alarms = new ArrayList<>(getItems());
        // With both alarms given, the old one is replaced at its position. With only the old one,
        // it is removed, and with only the new one, it is appended. With both null, the same
        // contents are re-installed. Lookup and removal rely on equals.
        if (oldAlarm != null && newAlarm != null) {
            alarms.set(alarms.indexOf(oldAlarm), newAlarm);
        } else if (oldAlarm != null) {
            alarms.remove(oldAlarm);
        } else if (newAlarm != null) {
            alarms.add(newAlarm);
        }
        setItems(alarms);
    }

    public int alarmCount() {
        // Reports 0 when no list has been set.
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new AlarmViewHolder(inflater.inflate(R.layout.view_alarm_list_item, parent, false));
    }
}
