/*
 * Shows BottomActionSheetFragment items as one-line text rows; when a new list is submitted,
 * ItemDiff matches rows by key and rebinds only those whose item changed.
 */
package com.garmin.reusablecomponents.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a BottomActionSheetFragment: one title each; a tap hands the item to the handler.
 */
class BottomActionSheetAdapter(private val context: Context, private val handler: IBottomActionSheetHandler) :
    ListAdapter<BottomActionSheetFragment.Item, BottomActionSheetAdapter.ViewHolder>(ItemDiff) {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * Inflating with the parent but without attaching gives the row its layout params, and
     * RecyclerView attaches it itself. The cast relies on the root of simple_list_item_1 being a
     * TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        /**
         * The listener is set again on every bind, so a recycled row reports the item it now
         * shows.
         */
        holder.title.setOnClickListener { handler.onItemSelected(item) }
    }

    /**
     * Items with the same key are the same row.
     */
    private object ItemDiff : DiffUtil.ItemCallback<BottomActionSheetFragment.Item>() {
        override fun areItemsTheSame(oldItem: BottomActionSheetFragment.Item, newItem: BottomActionSheetFragment.Item) =
            oldItem.key == newItem.key

        /**
         * Compares whole items, so an item with the same key but any changed field is rebound.
         */
        override fun areContentsTheSame(oldItem: BottomActionSheetFragment.Item, newItem: BottomActionSheetFragment.Item) =
            oldItem == newItem
    }
}
