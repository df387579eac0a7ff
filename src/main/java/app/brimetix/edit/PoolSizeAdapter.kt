/*
 * Shows a single-choice list of pool sizes: each default size, then an "other" row, then a
 * custom-length row only when no default size is selected. setOptions builds that list and decides
 * which row carries the check mark. Check rows move the mark when tapped, redraw the old and new
 * rows and report the new position to the listener. The custom-length row asks the listener for
 * the current custom size each time it binds. selectedPosition and customItemPosition are shared
 * between setOptions and the row holders.
 */
package app.brimetix.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.PoolSize

class PoolSizeAdapter(context: Context, private val delegate: PoolSizeListener): ItemListAdapter<Any>(context,
    ItemDiffCallback()
) {
    /**
     * Both ids come from nextId(), so getItemViewType and createViewHolder must use these same
     * fields for the types to match.
     */
    private val poolSizeViewType = nextId()
    private val labelViewType = nextId()

    /**
     * Index of the checked row. With a null selection it equals defaultOptions.size, which is the
     * "other" row; for example, with 3 defaults it is 3.
     */
    private var selectedPosition = 0
    /**
     * Index of the custom-length row, or -1 when the row is absent; with 3 defaults and no
     * selection it is 4, one past the "other" row.
     */
    internal var customItemPosition = -1

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when(viewType) {
            poolSizeViewType -> {
                val root = inflater.inflate(R.layout.view_multiselect_list_item, parent,false)
                return CheckItemHolder(root)
            }
            labelViewType -> {
                val root = inflater.inflate(R.layout.view_label_value_item, parent,false)
                return LabelValueHolder(root)
            }
            else -> throw IllegalStateException("Invalid view type")
        }
    }

    /**
     * PoolSize and OtherItem share the check layout and CustomLengthItem uses the label-value
     * layout; any other item throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is PoolSize, is OtherItem -> poolSizeViewType
            is CustomLengthItem -> labelViewType
            else -> throw IllegalStateException("Invalid item type")
        }
    }

    fun setOptions(defaultOptions: List<PoolSize>, selected: PoolSize?) {
        // indexOf gives -1 when selected is not among defaultOptions, and then no row shows the
        // check.
        selectedPosition = selected?.run {
            defaultOptions.indexOf(this)
        } ?: defaultOptions.size

        // The custom length row is only shown when no default size is selected
        val customItems = if (selected == null) {
            customItemPosition = defaultOptions.size + 1
            listOf(CustomLengthItem())
        } else {
            customItemPosition = -1
            listOf()
        }

        // Row order is the defaults, then "other", then the optional custom row, which matches the
        // positions stored above.
        submitList(defaultOptions + OtherItem() + customItems)
    }

    private inner class CheckItemHolder(containerView: View) : ItemViewHolder(containerView) {
        private val textView = containerView.findViewById<TextView>(R.id.multiselect_item_text)
        private val checkView = containerView.findViewById<ImageView>(R.id.multiselect_item_check)

        init {
            containerView.setOnClickListener {
                // A negative adapterPosition means the holder has no current position, so the tap
                // is ignored.
                if (adapterPosition < 0) return@setOnClickListener
                val newIndex = adapterPosition
                val oldIndex = selectedPosition
                selectedPosition = newIndex
                // Tapping the row that is already checked does nothing. Otherwise both rows are
                // rebound, so the old check hides and the new one shows.
                if (oldIndex != newIndex) {
                    notifyItemChanged(newIndex)
                    notifyItemChanged(oldIndex)
                    // The listener receives the adapter position, so tapping "other" reports
                    // defaultOptions.size.
                    delegate.onSizeSelected(selectedPosition)
                }
            }
        }

        override fun bindItem(position: Int) {
            val item = getItem(position)
            val label = when(item) {
                is PoolSize -> item.getString(getContext())
                is OtherItem -> getContext().getString(R.string.lbl_other)
                else -> throw IllegalStateException("Invalid item type")
            }

            textView.text = label

            checkView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        }
    }

    private inner class LabelValueHolder(containerView: View) : ItemViewHolder(containerView) {
        private val labelView = containerView.findViewById<TextView>(R.id.label_value_item_label)
        private val valueView = containerView.findViewById<TextView>(R.id.label_value_item_value)

        init {
            containerView.setOnClickListener { delegate.onCustomLengthClicked() }
        }

        override fun bindItem(position: Int) {
            labelView.text = getContext().getString(R.string.custom_length)
            // The value is read from the listener on every bind, so a changed custom size shows
            // only after this row is rebound.
            valueView.text = delegate.getCustomPoolSize().getString(getContext())
        }
    }

    interface PoolSizeListener {
        fun onCustomLengthClicked()
        fun getCustomPoolSize(): PoolSize
        fun onSizeSelected(position: Int)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Pool sizes match by equality; the marker rows match by class alone.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = if (oldItem is PoolSize && newItem is PoolSize) {
            oldItem == newItem
        } else oldItem is OtherItem && newItem is OtherItem || oldItem is CustomLengthItem && newItem is CustomLengthItem

        /**
         * The marker classes use identity equality, so the new instances built on each setOptions
         * call compare as changed and their rows are rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private class OtherItem
    private class CustomLengthItem
}
