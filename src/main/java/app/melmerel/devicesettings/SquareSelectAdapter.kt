package app.melmerel.devicesettings

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R

/**
 * Adapter for square select views that allows the selection of a single view
 */
internal class SquareSelectAdapter(
        context: Context,
        private val cells: List<SquareSelectAdapterCell>,
        private var selectedId: Int,
        @ColorInt private val selectedColor: Int,
        private val listener: OnCellSelectedListener
) : ItemListAdapter<SquareSelectAdapter.SquareSelectAdapterCell>(
        context,
        CellDiffCallback()
) {
    /**
     * Unselected cells get a transparent tint, so their frame stays invisible.
     */
    @ColorInt private val unselectedColor = ContextCompat.getColor(context, android.R.color.transparent)

    init {
        // The list is submitted only once. The click handler looks up indexes in `cells`, so
        // `cells` must stay identical to the submitted list.
        submitList(cells)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    inflater.inflate(R.layout.view_square_select_image, parent, false)
            )

    /**
     * A ViewHolder for the adapter
     */
    internal inner class ViewHolder internal constructor(
            view: View
    ) : ItemListAdapter.ItemViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.square_select_image)
        init {
            view.setOnClickListener {
                val adapter = this@SquareSelectAdapter
                val cell = adapter.getItem(adapterPosition)
                // Taps on cells that cannot be selected are ignored, and the listener is not
                // called.
                if (cell.isSelectable) {
                    val newId = cell.id
                    val oldId = adapter.selectedId
                    // Tapping the cell that is already selected does nothing.
                    if (newId != oldId) {
                        // refresh the old cell to deselect it and the new cell to select it
                        adapter.selectedId = newId
                        adapter.notifyItemChanged(adapter.cells.indexOfFirst { it.id == oldId })
                        adapter.notifyItemChanged(adapter.cells.indexOfFirst { it.id == newId })
                        adapter.listener.onCellSelected(id = newId)
                    }
                }
            }
        }

        override fun bindItem(position: Int) {
            val adapter = this@SquareSelectAdapter
            val cell = adapter.getItem(adapterPosition)
            imageView.setImageBitmap(cell.bitmap)

            // tint the square selector with the selected colour or the transparent one
            @ColorInt val color = if (cell.id == adapter.selectedId) adapter.selectedColor else adapter.unselectedColor
            // A drawable is fetched on every bind, and its tint marks whether this cell is the
            // selected one.
            val drawable = AppCompatResources.getDrawable(adapter.getContext(), R.drawable.square_select)?.mutate()
            // If the drawable cannot be loaded, the previous background stays.
            if (drawable != null) {
                drawable.setTint(color)
                imageView.background = drawable
            }
        }
    }

    /**
     * Adapter callbacks when a cell has been selected
     */
    interface OnCellSelectedListener {
        /**
         * Cell being selected
         */
        fun onCellSelected(id: Int)
    }

    /**
     * A single cell in the adapter
     */
    data class SquareSelectAdapterCell(
            val id: Int,
            val bitmap: Bitmap,
            val isSelectable: Boolean = true
    )

    /**
     * Cells are matched by id. Contents are compared with data-class equality, so a change of
     * bitmap or selectability rebinds the cell.
     */
    class CellDiffCallback : DiffUtil.ItemCallback<SquareSelectAdapterCell>() {
        /**
         * test to detect equal contents of cells
         */
        override fun areContentsTheSame(
                oldItem: SquareSelectAdapterCell,
                newItem: SquareSelectAdapterCell
        ): Boolean {
            // `Bitmap` does not override `equals`, so a new `Bitmap` instance counts as changed
            // content.
            return oldItem == newItem
        }

        /**
         * test to detect cells with the same id
         */
        override fun areItemsTheSame(
                oldItem: SquareSelectAdapterCell,
                newItem: SquareSelectAdapterCell
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
