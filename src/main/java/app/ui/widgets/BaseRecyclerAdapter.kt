/*
 * Base RecyclerView adapter where subclasses build holders in createViewHolder from a shared
 * inflater and each holder binds its own item in bindItem, while the adapter only routes the
 * calls.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstracts away the view creation and binding.
 */
abstract class BaseRecyclerAdapter(
    private val parentContext: Context
) : RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>() {
    /**
     * Built once from the constructor context and passed to every createViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(parentContext)

    abstract class BaseViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
        abstract fun bindItem(position: Int)
    }

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder

    /**
     * Reads the holder's adapterPosition rather than the position passed to onBindViewHolder,
     * which that method drops; override this to bind differently.
     */
    open fun bindHolder(holder: BaseViewHolder) {
        holder.bindItem(holder.adapterPosition)
    }

    /**
     * Default is a vertical LinearLayoutManager; override for another layout.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = LinearLayoutManager(parentContext)

        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindHolder(holder)
    }

    fun getContext(): Context {
        return parentContext
    }
}
