/*
 * A grid layout manager that sets its span count from the padded width, or the padded height when
 * horizontal, divided by columnWidth.
 */
package com.garmin.reusablecomponents.ui.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class GridAutofitLayoutManager protected constructor() : GridLayoutManager(/* context = */ null, /* spanCount = */ 1) {

    private var columnWidth = 0
    private var pendingUpdate = false
    private var lastWidth = 0
    private var lastHeight = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = width
        val height = height

        if (columnWidth > 0 && width > 0 && height > 0) {
            // Spans are recomputed only when the size has changed or an update is pending. For
            // example, width 1000 with padding 40 and columnWidth 300 gives 960/300 = 3.2, which
            // rounds to 3 spans.
            if (pendingUpdate || lastWidth != width || lastHeight != height) {
                val paddingSize: Int = when (orientation) {
                    VERTICAL -> width - paddingRight - paddingLeft
                    else     -> height - paddingTop - paddingBottom
                }
                // Keeps at least one span, even when the space is narrower than half a column.
                val spanCount: Int = Math.max(1, (paddingSize / columnWidth.toDouble()).roundToInt())
                setSpanCount(spanCount)
                pendingUpdate = false
            }
        }

        lastWidth = width
        lastHeight = height
        super.onLayoutChildren(recycler, state)
    }
}
