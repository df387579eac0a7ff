/*
 * Pages through dates, where each page lists one kid's chores for a single day. The adapter holds
 * the chore-schedule map and the family-chore map, and all pages share them. It creates
 * ChoresPageHolder pages, and each one wraps a ChoresAdapter in a RecyclerView. updateChores and
 * addChoreSeries change the maps, then call notifyDataSetChanged so pages rebind. bindDate passes
 * the page's date and the current maps into the inner adapter and rebuilds its items.
 */
package app.chores.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenges.widgets.DateAdapter
import app.chores.ChoreSchedule
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresActivity
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresAdapter
import com.garmin.proto.generated.FamilyChores
import com.google.common.primitives.UnsignedInteger
import org.joda.time.DateTime
import org.joda.time.LocalDate

class ChoresPagerAdapter(val activity: ChoresActivity,
                         var choreSeries: MutableMap<String, ChoreSchedule>?,
                         var familyChores: MutableMap<String, FamilyChores.FamilyChore>?,
                         val kidId: UnsignedInteger,
                         defaultDate: LocalDate) : DateAdapter<LocalDate>(activity, defaultDate) {

    /**
     * Swaps both maps together before notifying, so no page rebinds with a new schedule map next
     * to an old family-chore map.
     */
    fun updateChores(chores: MutableMap<String, ChoreSchedule>,
                     familyChores: MutableMap<String, FamilyChores.FamilyChore>) {
        choreSeries = chores
        this.familyChores = familyChores
        notifyDataSetChanged()
    }

    fun addChoreSeries(choreSeries: ChoreSchedule) {
        this.choreSeries?.also {
            // Does nothing while choreSeries is null. Schedules are keyed by firstChoreId, so a
            // schedule whose first chore id is already present replaces the earlier entry.
            val familyChoreId = choreSeries.firstChoreId
            it[familyChoreId] = choreSeries
            notifyDataSetChanged()
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DateViewHolder {
        val view = inflater.inflate(R.layout.view_infinite_swipe_container_item, parent, false)
        return ChoresPageHolder(view)
    }

    inner class ChoresPageHolder(itemView: View) : DateViewHolder(itemView) {

        val adapter: ChoresAdapter

        init {
            val recycler: RecyclerView = itemView.findViewById(R.id.infinite_swipe_daily_items)
            val loadingSpinner: View = itemView.findViewById(R.id.infinite_swipe_loading_spinner)
            loadingSpinner.visibility = View.GONE

            // The maps and DateTime.now() given here are only starting values, because bindDate
            // overwrites the day and both maps on every bind.
            adapter = ChoresAdapter(activity, choreSeries, familyChores, DateTime.now(), kidId)
            recycler.adapter = adapter
            recycler.layoutManager = adapter.createLayoutManager()
        }

        override fun bindDate(date: LocalDate) {
            // Reads each field once, so the selected day, the adapter's maps and the built items
            // all use the same map references.
            val choresCopy = choreSeries
            val familyChoresCopy = familyChores
            val dateTime = date.toDateTimeAtStartOfDay()
            adapter.selectedDay = dateTime
            adapter.choreSeriesById = choresCopy
            adapter.familyChoresById = familyChoresCopy
            adapter.items = ChoresAdapter.buildItems(choresCopy, familyChoresCopy, dateTime)
        }
    }
}
