/*
 * Base ListAdapter whose item list is diffed with the given DiffUtil callback. Subclasses build
 * holders in createViewHolder and bind in bindItem, while the final overrides keep that path
 * fixed.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that is backed by a list of objects.
 * Handles item creation and binding.
 */
abstract class ItemListAdapter<T>(
    // Subclasses read it as context or getContext(); the getter's JVM name keeps the two apart.
    @get:JvmName("context") val context: Context,
    callback: DiffUtil.ItemCallback<T>
) :
    ListAdapter<T, ItemListAdapter.ItemViewHolder>(callback) {
    /**
     * Created once from context and shared by every createViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Per-adapter counter behind nextId; it only grows.
     */
    private var counter = 0

    abstract class ItemViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
        abstract fun bindItem(position: Int)
    }

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder

    /**
     * Returns the current value and then increments, so successive calls give 0, 1, 2 and so on.
     */
    fun nextId() = counter++

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = LinearLayoutManager(context)

        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    /**
     * Final, so subclasses customise creation only through createViewHolder.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createViewHolder(inflater, parent, viewType)
    }

    /**
     * Passes the bound position straight to the holder.
     */
    final override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(position)
    }

    fun getContext(): Context {
        return context
    }
}
