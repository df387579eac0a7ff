/*
 * Inflates a layout holding an arc progress graph and an icon, and lets callers configure each one
 * through a receiver block. Both children are found lazily on first use, after init has inflated
 * the layout.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R

/**
 * Composite view used for an arc progress graph with an icon.
 */
class SummaryArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mGraph by lazy { findViewById<ArcProgressView>(R.id.summary_arc_progress_graph) }
    private val mIcon by lazy { findViewById<ImageView>(R.id.summary_arc_icon) }

    init {
        inflate(context, R.layout.view_summary_arc_progress, this)
        // Lets the graph and icon draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    fun withIcon(block: ImageView.() -> Unit) {
        mIcon.apply(block)
    }

    fun withGraph(block: ArcProgressView.() -> Unit) {
        mGraph.apply(block)
    }
}
