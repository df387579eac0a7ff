/*
 * Lays out a row of picker columns for a multi-field picker dialog and keeps each column's
 * selected index within limits the dialog sets. A column with several items gets a NumberPicker,
 * and a single-item column gets a plain label. A grid sizes the columns side by side by span
 * weight. When a picker moves, the column's selectedIndex is updated and the before and after
 * index lists for all columns go to the dialog.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import app.ui.widgets.ItemListAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.parcel.Parcelize

class MultiFieldPickerAdapter(
    context: Context,
    private val parentDialog: MultiFieldPickerDialog,
    private val columns: ArrayList<MultiFieldPickerColumn>)
    : ItemListAdapter<MultiFieldPickerAdapter.MultiFieldPickerColumn>(context, ColumnDiffCallback()) {

    /**
     * selectedIndex is mutable and part of equals, so changing it changes how the diff callback
     * compares the column.
     */
    @Parcelize
    data class MultiFieldPickerColumn(
        val items: List<String>,
        var selectedIndex: Int
    ): Parcelable

    class ColumnDiffCallback : DiffUtil.ItemCallback<MultiFieldPickerColumn>() {
        override fun areItemsTheSame(oldItem: MultiFieldPickerColumn, newItem: MultiFieldPickerColumn): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MultiFieldPickerColumn, newItem: MultiFieldPickerColumn): Boolean {
            return oldItem == newItem
        }
    }

    private val pickerViewType = nextId()
    private val staticViewType = nextId()

    init {
        submitList(columns)
    }

    /**
     * An empty items list throws here, so every column passed in needs at least one item.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).items.size > 1 -> pickerViewType
            getItem(position).items.size == 1 -> staticViewType
            else -> throw IllegalStateException("Items must have more than zero elements")
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            pickerViewType -> PickerViewHolder(inflater.inflate(R.layout.view_multi_field_picker_column, parent, false))
            staticViewType -> StaticViewHolder(inflater.inflate(R.layout.view_multi_field_static_column, parent, false))
            else -> throw IllegalStateException("Invalid view type")
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(context, columns.size, RecyclerView.VERTICAL, false)
        // The span count becomes the sum of the column weights so all columns share one row: two
        // pickers and one label give 3+3+1 = 7 spans, and each picker takes 3/7 of the width.
        layoutManager.spanCount = columns.map { getSpanCount(it) }.sum()

        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int)
                = getSpanCount(getItem(position))
        }

        return layoutManager
    }

    private fun getSpanCount(column: MultiFieldPickerColumn) =
        when {
            column.items.size > 1 -> 3
            column.items.size == 1 -> 1
            else -> 0
        }

    /**
     * bindItem changes the column taken from getItem but reads earlier columns from columns, so
     * both must hold the same column objects for the limit checks to see current selections.
     */
    inner class PickerViewHolder(override val containerView: View): ItemViewHolder(containerView), LayoutContainer {
        private val picker: NumberPicker = containerView.findViewById(R.id.multi_field_picker_column_picker)

        override fun bindItem(position: Int) {
            val column = getItem(position)

            // A later column's minimum applies only while every earlier column sits at its own
            // minimum. For example, minIndexes [1, 5] with column 0 at index 1 gives column 1 a
            // minimum of 5; with column 0 at index 2 the minimum drops to 0.
            val min = parentDialog.minIndexes?.let { minIndexes ->
                if (position != 0) {
                    val groupsMatch = (0 until position).all { columns[it].selectedIndex == minIndexes[it] }

                    if (groupsMatch) {
                        minIndexes[position]
                    } else {
                        0
                    }
                } else {
                    minIndexes[position]
                }
            } ?: 0

            val max = parentDialog.maxIndexes?.let { maxIndexes ->
                if (position != 0) {
                    // The maximum works the same way: with maxIndexes [3, 2], column 1 is capped
                    // at 2 only while column 0 is at 3, and otherwise at its last item.
                    val groupsMatch = (0 until position).all { columns[it].selectedIndex == maxIndexes[it] }

                    if (groupsMatch) {
                        maxIndexes[position]
                    } else {
                        columns[position].items.size - 1
                    }
                } else {
                    maxIndexes[position]
                }
            }  ?: columns[position].items.size - 1

            // Keep the column's selected index within the selectable range
            column.selectedIndex = column.selectedIndex.coerceIn(min..max)

            // The labels are cleared before the bounds change, so while the range grows the picker
            // never indexes past the end of the previous, shorter label array.
            picker.displayedValues = null
            picker.minValue = 0
            // The picker counts from 0 over only the allowed slice. With min 5, max 20 and
            // selectedIndex 7, it spans 0..15, shows value 2 and uses items[5..20] as labels.
            picker.maxValue = max - min
            picker.value = column.selectedIndex - min
            picker.displayedValues = column.items.slice(min..max).toTypedArray()
            // min is captured at bind time, so newVal + min maps a picker value back to an item
            // index only while the column keeps the bounds it was bound with.
            picker.setOnValueChangedListener { _, _, newVal ->
                // Keep a record of the old values for this row
                val oldValues = columns.map { column -> column.selectedIndex }

                // Update this row's selected index
                column.selectedIndex = newVal + min

                // Collect all of the updated values for this row
                val newValues = columns.map { column -> column.selectedIndex }

                parentDialog.notifyChangedColumns(position, oldValues, newValues)
            }
        }
    }

    inner class StaticViewHolder(override val containerView: View): ItemViewHolder(containerView), LayoutContainer {
        private val textView: TextView = containerView.findViewById(R.id.view_multi_field_static_column_text)

        override fun bindItem(position: Int) {
            val column = getItem(position)
            // Only single-item columns reach this holder, so joinToString shows that one item with
            // no separator.
            textView.text = column.items.joinToString()
        }
    }
}
