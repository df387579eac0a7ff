/*
 * RecyclerView adapter showing chart legend entries, each a tinted circle beside a text, arranged
 * by a wrapping flexbox layout manager. The list given to the constructor is submitted at once.
 * The diff callback compares whole items, so any change of colour or text counts as a removed item
 * plus a new one.
 */
package app.graph.axis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.extensions.LayoutContainer

class LegendAdapter(
    context: Context, list: List<LegendItem>
) : ItemListAdapter<LegendAdapter.LegendItem>(context, LegendItemDiffCallback()) {
    init {
        submitList(list)
    }

    data class LegendItem(
        @ColorInt val color: Int,
        val text: String
    )

    /**
     * Each row is inflated without attaching it to the parent; RecyclerView attaches it itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder =
        LegendViewHolder(inflater.inflate(R.layout.view_legend_item, parent, false))

    /**
     * Supplied to the base adapter, which lays items in flex lines configured by the integer
     * settings below.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FlexboxLayoutManager(context).apply {
            setFlexWrap(1)
            setFlexDirection(0)
            setJustifyContent(2)
        }
    }

    /**
     * Identity and content both use data class equality. Two entries with the same colour and text
     * are treated as the same item.
     */
    class LegendItemDiffCallback : DiffUtil.ItemCallback<LegendItem>() {
        override fun areItemsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class LegendViewHolder(
        override val containerView: View
    ) : ItemViewHolder(containerView),
        LayoutContainer {

        /**
         * Looks up the views on each bind and tints the circle's existing background drawable with
         * the item colour.
         */
        override fun bindItem(position: Int) {
            val item = getItem(position)
            val circle = containerView.findViewById<View>(R.id.view_legend_item_circle)
            circle.background.setTint(item.color)
            val text = containerView.findViewById<StyledTextView>(R.id.view_legend_item_text)
            text.text = item.text
        }
    }
}
