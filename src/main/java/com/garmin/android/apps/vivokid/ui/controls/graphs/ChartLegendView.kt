/*
 * Shows legend entries in a RecyclerView whose adapter and layout manager both come from a single
 * LegendAdapter. setLegendItems passes each new list to that adapter's submitList.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.graph.axis.LegendAdapter

class ChartLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val legendAdapter = LegendAdapter(context, emptyList())

    init {
        adapter = legendAdapter
        layoutManager = legendAdapter.createLayoutManager()
    }

    fun setLegendItems(items: List<LegendAdapter.LegendItem>) {
        legendAdapter.submitList(items)
    }

}
