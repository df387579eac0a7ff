package app.ui.widgets

import android.content.Context

/**
 * An adapter that is backed by a collection of arbitrary size.
 * Abstracts away the view creation and binding.
 */
abstract class CollectionListAdapter<T : Collection<*>>(
    parentContext: Context,
    private var items: T? = null
) :
    BaseRecyclerAdapter(parentContext) {

    // Called on newly set items; does nothing by default
    open fun T.sort() {
    }

    /**
     * Runs the T.sort hook, then redraws the whole list; no item diffing is done.
     */
    fun setItems(newItems: T) {
        items = newItems
        items?.let { it.sort() }
        this.notifyDataSetChanged()
    }

    fun getItems(): T? {
        return items
    }

    override fun getItemCount(): Int {
        // Zero rows until items are set.
        return items?.size ?: 0
    }
}
