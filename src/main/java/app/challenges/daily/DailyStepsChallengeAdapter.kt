/*
 * Backs a date-keyed swipe container in which each page shows the daily steps leaderboard for one
 * LocalDate, taking its entries from the hosting DailyStepsChallengeActivity. Each page holder
 * owns a nested RecyclerView driven by its own LeaderboardAdapter. On each bind, bindDate shows
 * either that list or a spinner, depending on whether the activity returns entries for the date.
 */
package app.challenges.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenges.leaderboard.LeaderboardAdapter
import app.challenges.widgets.DateAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.daily.DailyStepsChallengeActivity
import org.joda.time.LocalDate

class DailyStepsChallengeAdapter(
    val activity : DailyStepsChallengeActivity,
    currentDay : LocalDate
) : DateAdapter<LocalDate>(activity, currentDay) {
    override fun createViewHolder(inflater: LayoutInflater, parent : ViewGroup) : DateViewHolder {
        return DailyStepsViewHolder(inflater.inflate(R.layout.view_infinite_swipe_container_item, parent, false))
    }

    inner class DailyStepsViewHolder(itemView : View) : DateViewHolder(itemView) {

        private val dailyItems = itemView.findViewById<RecyclerView>(R.id.infinite_swipe_daily_items)
        private val itemAdapter = LeaderboardAdapter(activity)
        private val loadingSpinner : View = itemView.findViewById<View>(R.id.infinite_swipe_loading_spinner)

        init {
            dailyItems.adapter = itemAdapter
            dailyItems.layoutManager = itemAdapter.createLayoutManager()
        }

        override fun bindDate(dateToBind : LocalDate) {
            val leaderboardEntries = activity.getLeaderboardEntries(dateToBind)

            if (leaderboardEntries == null) {
                dailyItems.visibility = View.GONE
                loadingSpinner.visibility = View.VISIBLE

                // Submitting an empty list clears rows left over from the date previously bound to
                // this holder. The flag is true only when the date equals today's LocalDate in the
                // default time zone.
                itemAdapter.submitParticipants(ArrayList(), dateToBind == LocalDate())
            } else {
                dailyItems.visibility = View.VISIBLE
                loadingSpinner.visibility = View.GONE

                itemAdapter.submitParticipants(leaderboardEntries, dateToBind == LocalDate())
                // Resets the nested list to its first row, so a page rebound to another date
                // starts at the top instead of keeping the old scroll offset.
                dailyItems.scrollToPosition(0)
            }
        }
    }
}
