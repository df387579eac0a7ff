/*
 * Helpers for alarm objects that share no state between them. One returns new alarm objects whose
 * chore id is taken from the kid's chore bundles in ChoreStore. One shows an on or off clock icon,
 * or hides the icon when no alarm is selected. One reports whether a new alarm collides with an
 * existing one.
 */
package app.util2

import android.view.View
import android.widget.ImageView
import app.cache.db.ChoreStore
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import core.kid.KidProfile2 as KidProfile

class AlarmUtils {
    companion object {
        /**
         * Links chore ids to each alarm if one exists.
         */
        fun attachChoreIds(alarms: List<AlarmDto>, kid: KidProfile): List<AlarmDto> {
            // The input list is left as it is; the result holds a new AlarmDto for each alarm, in
            // the same order.
            val result : ArrayList<AlarmDto> = arrayListOf()
            val choreBundle = ChoreStore.getInstance().getKidChoreBundles(
                kid.id)
            alarms.forEach { alarm ->
                val alarmCopy = AlarmDto(alarm).apply {
                    // Takes the first bundle whose alarm id equals this alarm's id, so later
                    // matches are ignored. With no match, choreId is null.
                    choreId = choreBundle.values.firstOrNull { chores ->
                        chores.alarmId != null && alarm.alarmId == chores.alarmId
                    }?.firstChoreId
                }
                result.add(alarmCopy)
            }
            return result
        }

        fun setAlarmIcon(selectedAlarm: AlarmDto?, iconView: ImageView) {
            if (selectedAlarm == null) {
                // GONE hides the icon and also gives up its layout space.
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                val iconRes = if (selectedAlarm.isAlarmModeOn)
                    R.drawable.ic_clock
                else R.drawable.ic_clock_off
                iconView.setImageResource(iconRes)
            }
        }

        /**
         * The excluded alarm is skipped by equality, so an alarm checked against a list that
         * contains itself does not clash with itself.
         */
        fun isAlarmSlotFree(
            newAlarm: AlarmDto, excludedAlarm: AlarmDto?, existingAlarms: List<AlarmDto>
        ): Boolean {
            if (existingAlarms.isEmpty()) {
                return true
            }

            existingAlarms.forEach { existingAlarm ->
                if (existingAlarm != excludedAlarm) {
                    // A clash needs the same time and at least one shared day. For example, an
                    // existing alarm at the same time on Mon and Wed and a new one on Wed and Fri
                    // share Wed, so the result is false.
                    val commonTime = existingAlarm.alarmTime == newAlarm.alarmTime
                    if (commonTime) {
                        val commonDays = existingAlarm.alarmDays.intersect(newAlarm.alarmDays)
                                .isNotEmpty()
                        if (commonDays) return false
                    }
                }
            }

            return true
        }

    }
}
