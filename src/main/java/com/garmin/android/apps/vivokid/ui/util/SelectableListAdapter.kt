/*
 * Backs the selectable list with a RecyclerView adapter over a mixed list of header rows and
 * selectable rows. Both row types are parcelable so they can travel in intent extras. The list is
 * submitted once at construction, and DiffCallback decides row identity for any diffing.
 * getItemViewType maps each row's class to one of two view types, which createViewHolder turns
 * into the matching holder. Only selectable rows react to taps: a tap moves selectedIndex, a
 * position in the whole list, and rebinds the old and new rows so the check mark follows.
 */
package com.garmin.android.apps.vivokid.ui.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R

class SelectableListAdapter(context: Context,
                            items: ArrayList<SelectableListItem>,
                            var selectedIndex: Int = 0): ItemListAdapter<SelectableListAdapter.SelectableListItem>(context, DiffCallback()) {

    interface SelectableListItem: Parcelable {
        val name: String
    }

    /**
     * Two separate view type ids. getItemViewType hands them out and createViewHolder compares
     * against them, so both sides must use these same fields.
     */
    private val headerViewType = nextId()
    private val itemViewType = nextId()

    init{
        submitList(items)
    }

    class DiffCallback: DiffUtil.ItemCallback<SelectableListItem>() {
        /**
         * Headers match by name and selectable rows by id. Rows of different classes are never the
         * same item.
         */
        override fun areItemsTheSame(oldItem: SelectableListAdapter.SelectableListItem, newItem: SelectableListAdapter.SelectableListItem): Boolean {
            return when {
                oldItem is HeaderItem && newItem is HeaderItem -> oldItem.name == newItem.name
                oldItem is SelectableItem && newItem is SelectableItem -> oldItem.id == newItem.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: SelectableListAdapter.SelectableListItem, newItem: SelectableListAdapter.SelectableListItem): Boolean {
            // Relies on data class equality, so a row counts as unchanged only if every
            // constructor field matches.
            return oldItem == newItem
        }
    }

    data class HeaderItem(override val name: String): SelectableListItem {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the name, which createFromParcel reads straight back into a new
            // HeaderItem.
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<HeaderItem> {
            override fun createFromParcel(parcel: Parcel): HeaderItem {
                return HeaderItem(parcel.readString())
            }

            override fun newArray(size: Int): Array<HeaderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SelectableItem(val id: Int, override val name: String): SelectableListItem {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order here, id then name, must match the read order in createFromParcel.
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SelectableItem> {
            override fun createFromParcel(parcel: Parcel): SelectableItem {
                return SelectableItem(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SelectableItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemListAdapter.ItemViewHolder {
        return when {
            viewType == headerViewType ->
                HeaderViewHolder(inflater.inflate(R.layout.view_list_header, parent, false))

            viewType == itemViewType ->
                SelectableItemViewHolder(inflater.inflate(R.layout.view_multiselect_list_item, parent, false))

            else -> throw IllegalStateException("Invalid view type")
        }
    }

    /**
     * Any other SelectableListItem implementation throws here, so only these two classes can be
     * shown.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position).let {
            return when (it) {
                is HeaderItem -> headerViewType
                is SelectableItem -> itemViewType
                else -> throw IllegalStateException("Invalid item type")
            }
        }
    }

    inner class HeaderViewHolder(containerView: View): ItemListAdapter.ItemViewHolder(containerView) {
        val titleView: TextView = containerView.findViewById(R.id.list_header_text)

        override fun bindItem(position: Int) {
            titleView.text = getItem(position).name
        }
    }

    inner class SelectableItemViewHolder(containerView: View): ItemListAdapter.ItemViewHolder(containerView) {
        val textView: TextView = containerView.findViewById(R.id.multiselect_item_text)
        val checkView: ImageView = containerView.findViewById(R.id.multiselect_item_check)

        init {
            // Example: selectedIndex is 2 and the row at position 4 is tapped. selectedIndex
            // becomes 4, and rows 4 and 2 are rebound, showing the check on 4 and hiding it on 2.
            // Tapping the already-selected row changes nothing and triggers no rebind.
            containerView.setOnClickListener {
                val before = selectedIndex
                selectedIndex = adapterPosition
                if (before != selectedIndex) {
                    notifyItemChanged(selectedIndex)
                    notifyItemChanged(before)
                }
            }
        }

        override fun bindItem(position: Int) {
            textView.text = getItem(position).name
            // The check depends only on position matching selectedIndex, which is why a tap must
            // rebind both the previous and the new row.
            checkView.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
        }
    }
}
