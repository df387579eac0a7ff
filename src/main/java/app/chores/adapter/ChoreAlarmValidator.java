/*
 * Decides, for each kid offered as a target when duplicating a chore, whether the chore's reminder
 * alarm can be copied to that kid's device. It reads the alarm from the editing activity and the
 * kid's device settings from a map keyed by kid id. It then checks the device's alarm count
 * against its maximum and whether the alarm's slot is free. isEnabled answers silently, while
 * canSelect runs the same checks in order and shows a dialog for the first one that fails. When
 * the chore has no alarm, or the activity's alarm is null, every kid passes.
 */
package app.chores.adapter;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.google.common.primitives.UnsignedInteger;

import app.ui.selection.adapters.KidDuplicateAdapter;
import app.util2.AlarmUtils;

import core.kid.KidProfile2;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public final class ChoreAlarmValidator implements KidDuplicateAdapter.KidSelectionPolicy {

    public final EditChoreActivity activity;
    /**
     * A kid missing from this map is treated as a device without reminder support, so both methods
     * reject it whenever there is an alarm to copy.
     */
    public final HashMap<UnsignedInteger, DeviceSettings> settingsByKidId;

    public ChoreAlarmValidator(EditChoreActivity activity,
            HashMap<UnsignedInteger, DeviceSettings> settingsByKidId){
        this.activity = activity;
        this.settingsByKidId = settingsByKidId;
    }

    @Override
    public boolean isEnabled(@NotNull KidProfile2 kid) {
        AlarmDto alarmDto = activity.alarmDto;

        DeviceSettings deviceSettings = settingsByKidId.get(kid.getKidId());

        // Starts from an empty list so the count and slot checks see no alarms when the device
        // lists none.
        List<AlarmDto> existingAlarms = (List) EmptyList.INSTANCE;

        if (deviceSettings != null && deviceSettings.getAlarms() != null) {
            existingAlarms = deviceSettings.getAlarms();
        }

        // A kid passes if there is no alarm to copy; otherwise settings must exist, the used count
        // must be below maxAlarms, and the slot must be free. A null maxAlarms counts as 0, so
        // such a device never passes. Example: 3 alarms with a max of 4 passes the count test,
        // while 4 with a max of 4 fails.
        return !activity.hasAlarm() || alarmDto == null || deviceSettings != null &&
                existingAlarms.size() < ( deviceSettings != null &&
                deviceSettings.getMaxAlarms() != null ?
                deviceSettings.getMaxAlarms() : 0 ) &&
                AlarmUtils.Companion.isAlarmSlotFree(alarmDto, null, existingAlarms);
    }

    @Override
    public boolean canSelect(@NotNull KidProfile2 kid) {
        AlarmDto alarmDto = activity.alarmDto;
        // Without an alarm to copy, any kid can be selected and no dialog is shown.
        if (activity.hasAlarm() && alarmDto != null) {
            DeviceSettings deviceSettings = this.settingsByKidId.get(kid.getKidId());
            String message;
            if (deviceSettings == null) {
                message = activity.getString(R.string.device_does_not_support_reminders,
                        kid.getName());
                ConfirmationDialogFragment.showMessageWithPositive(activity.getSupportFragmentManager(),
                        activity.getString(R.string.unable_to_duplicate),
                        message, activity.getString(R.string.lbl_ok));
                return false;
            } else {
                Integer max_count = deviceSettings.getMaxAlarms();
                // A null maximum becomes 0, so even a device with no alarms fails the check below
                // and the dialog reports a maximum of 0.
                final int maxReminders = max_count != null ? max_count : 0;
                final int usedSlots;
                List<AlarmDto> alarms = deviceSettings.getAlarms();

                usedSlots = alarms != null ? alarms.size() : 0;

                // Example: with maxReminders 5 and 5 alarms already set, the dialog names the kid
                // and shows "5".
                if (usedSlots >= maxReminders) {
                    message = activity.getString(R.string.maximum_amount_of_reminders,
                            kid.getName(),
                            String.valueOf(maxReminders));
                    ConfirmationDialogFragment.showMessageWithPositive(activity.getSupportFragmentManager(),
                            activity.getString(R.string.unable_to_duplicate),
                            message, activity.getString(R.string.lbl_ok));
                    return false;
                }
                // Runs only after the count check passes, so a full device reports the limit
                // rather than a slot conflict. A null alarm list is replaced by an empty one, as
                // in isEnabled.
                if (!AlarmUtils.Companion.isAlarmSlotFree(alarmDto, null, alarms != null ? alarms : (List) EmptyList.INSTANCE)) {
                    message = activity.getString(R.string.a_different_alarm);
                    ConfirmationDialogFragment.showMessageWithPositive(activity.getSupportFragmentManager(),
                            activity.getString(R.string.unable_to_duplicate),
                            message, activity.getString(R.string.lbl_ok));
                    return false;
                }
            }
        }
        return true;
    }
}
