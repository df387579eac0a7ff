/*
 * Lists chore schedules for picking an alarm's chore, with a leading "None" row, and marks the row
 * matching activity.alarm.choreId. That chore id lives on the activity and is shared by binding
 * and clicks. setChores must run first to fill the rows and the id-to-chore name map. A click
 * checks other alarms and the chore's frequency before writing the new id, then redraws both the
 * old and the new row.
 */
package app.melmerel.alarms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chores.ChoreSchedule
import app.ids.ViewIds
import app.ui.widgets.BaseRecyclerAdapter
import app.ui.widgets.CollectionListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmChoreSelectionActivity
import com.garmin.proto.generated.FamilyChores
import kotlinx.android.extensions.LayoutContainer
import org.joda.time.DateTime

class ChoreListAdapter(parentActivity: AlarmChoreSelectionActivity) : CollectionListAdapter<List<ChoreSchedule?>>(parentActivity) {

    val activity: AlarmChoreSelectionActivity = parentActivity

    private var familyChores: HashMap<String, FamilyChores.FamilyChore>? = null

    private inner class ChoreViewHolder(override val containerView: View) :
        BaseRecyclerAdapter.BaseViewHolder(containerView), LayoutContainer {

        init {
            containerView.setOnClickListener {
                // A click that arrives while the row is not bound to a position is dropped, so the
                // list is never read at index -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItems()?.get(adapterPosition)
                val currentChoreId = activity.alarm.choreId

                // The null row clears the chore, but only if one is set; clicking "None" when no
                // chore is set does nothing.
                if (item == null && currentChoreId != null) {
                    selectChore(null)
                } else if (item != null) {
                    // Clicking the chore that is already selected does nothing.
                    if (item.firstChoreId != currentChoreId) {
                        val chore = item
                        // Alarms for which equalsWithoutId with the edited alarm is true are not
                        // counted as conflicts.
                        val existingAlarm = activity.alarms.firstOrNull { alarm ->
                            alarm.choreId == chore.firstChoreId && !alarm.equalsWithoutId(activity.alarm)
                        }

                        if (existingAlarm != null) {
                            activity.showAlarmAlreadySetDialog()
                        } else if (isEveryOtherWeek(chore)) {
                            activity.showNotSupportedDialog()
                        } else {
                            selectChore(chore.firstChoreId)
                        }
                    }
                }
            }
        }

        override fun bindItem(position: Int) {
            val items = getItems()
            val schedule = items?.get(position)
            val currentChoreId = activity.alarm.choreId

            if (schedule == null) {
                containerView.findViewById<StyledTextView>(ViewIds.multiselect_item_text).setText(activity.getString(R.string.none))
                // The check on "None" shows only when the alarm has no chore.
                containerView.findViewById<ImageView>(ViewIds.multiselect_item_check).visibility = if (currentChoreId != null) View.GONE else View.VISIBLE
            } else {
                val familyChores = familyChores
                // If setChores has not supplied the map, or the id is not in it, the name shown is
                // null.
                val familyChore = familyChores?.get(schedule.firstChoreId)

                containerView.findViewById<StyledTextView>(ViewIds.multiselect_item_text).text = familyChore?.name

                containerView.findViewById<ImageView>(ViewIds.multiselect_item_check).visibility = if (schedule.firstChoreId == currentChoreId) View.VISIBLE else View.GONE
            }
        }

        private fun selectChore(choreId: String?) {
            // The old id is read before it is overwritten, so switching from chore A to B redraws
            // A's row, hiding its check, and then B's row, showing it.
            val currentChoreId = activity.alarm.choreId
            activity.alarm.choreId = choreId
            refreshSelection(currentChoreId)
            refreshSelection(choreId)
        }

        private fun refreshSelection(choreId: String?) {
            val items = getItems()
            if (items != null) {
                // For a null id this matches the leading null entry at position 0, because
                // it?.firstChoreId is null there.
                val position = items.indexOfFirst { it?.firstChoreId == choreId }
                if (position > -1) {
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.BaseViewHolder {
        val view = inflater.inflate(R.layout.view_multiselect_list_item, parent, false)
        return ChoreViewHolder(view)
    }

    fun setChores(chores: List<ChoreSchedule>, familyChores: HashMap<String, FamilyChores.FamilyChore>) {
        this.familyChores = familyChores
        val items = ArrayList<ChoreSchedule?>()
        // The leading null entry stands for "no chore"
        items.add(null)
        items.addAll(chores)
        setItems(items)
    }

    fun isEveryOtherWeek(schedule: ChoreSchedule): Boolean {
        // The frequency is worked out against the current time, not a fixed date.
        val frequency = schedule.getChoreFrequency(DateTime.now())
        return frequency == FamilyChores.ChoreFrequency.EVERY_OTHER_WEEK
    }
}
