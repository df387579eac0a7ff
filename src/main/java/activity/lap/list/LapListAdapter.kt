/*
 * Shows one row per lap in a list adapter built on ItemListAdapter, with name, time, distance and
 * speed as ready-formatted strings. createViewHolder inflates the row layout, and LapViewHolder
 * fills its four text views from the LapMetrics at its position. LapDiffCallback tells DiffUtil
 * which laps are the same row and whether their contents changed.
 */
package activity.lap.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import app.util2.FontUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType

class LapListAdapter(context: Context) : ItemListAdapter<LapListAdapter.LapMetrics>(context, LapDiffCallback()) {

    inner class LapViewHolder(view: View) : ItemListAdapter.ItemViewHolder(view) {
        val nameView: StyledTextView =
            view.findViewById(R.id.lap_row_item_1)
        val timeView: StyledTextView = view.findViewById(R.id.lap_row_item_2)
        val distanceView: StyledTextView =
            view.findViewById(R.id.lap_row_item_3)
        val speedView: StyledTextView =
            view.findViewById(R.id.lap_row_item_4)

        override fun bindItem(position: Int) {
            // A null item at a bound position is treated as an error rather than shown as a blank
            // row.
            val item = getItem(position)
                ?: throw IllegalStateException("Must have a value to bind.")
            // The last row gets semibold and every other row regular; the font is set on each bind
            // because a recycled holder keeps the font of the row it showed before.
            val fontType = if (adapterPosition == itemCount - 1) {
                FontUtil.loadDefaultFont(DefaultFontType.SEMIBOLD, getContext())
            } else {
                FontUtil.loadDefaultFont(DefaultFontType.REGULAR, getContext())
            }
            nameView.setFontType(fontType)
            timeView.setFontType(fontType)
            distanceView.setFontType(fontType)
            speedView.setFontType(fontType)
            nameView.text = item.lapName
            timeView.text = item.time
            distanceView.text = item.distance
            speedView.text = item.speed
        }
    }

    class LapDiffCallback : DiffUtil.ItemCallback<LapMetrics>() {
        /**
         * Laps are matched by name alone, so two laps with the same name count as the same item.
         */
        override fun areItemsTheSame(oldItem: LapMetrics, newItem: LapMetrics) =
            oldItem.lapName == newItem.lapName

        /**
         * Contents compare through data class equality over all four strings, so any changed text
         * triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: LapMetrics, newItem: LapMetrics) =
            oldItem == newItem
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LapViewHolder {
        val view = inflater.inflate(R.layout.view_lap_row, parent, false)
        return LapViewHolder(view)
    }

    /**
     * Holds all the lap's calculated metrics.
     */
    data class LapMetrics(
        val lapName: String,
        val time: String,
        val distance: String,
        val speed: String
    )
}
