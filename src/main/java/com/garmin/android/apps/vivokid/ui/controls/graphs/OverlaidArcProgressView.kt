/*
 * Inflates a layout holding an arc progress graph, an icon and two text labels, and gives callers
 * access to them through configuration blocks and text accessors. Each child is looked up lazily
 * on first use, which comes after init has inflated the layout. withGraph and withIcon run the
 * caller's block with the graph or icon as receiver.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R

/**
 * Composite view used for an arc progress graph with a primary and secondary label on top.
 */
class OverlaidArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mGraph by lazy { findViewById<ArcProgressView>(R.id.overlaid_arc_progress_graph) }
    private val mPrimaryText by lazy { findViewById<TextView>(R.id.overlaid_arc_primary_text) }
    private val mSecondaryText by lazy { findViewById<TextView>(R.id.overlaid_arc_secondary_text) }
    private val mIcon by lazy { findViewById<ImageView>(R.id.overlaid_arc_icon) }

    init {
        inflate(context, R.layout.view_overlaid_arc_progress, this)
        // Lets children draw beyond this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    fun withIcon(block: ImageView.() -> Unit) {
        mIcon.apply(block)
    }

    fun withGraph(block: ArcProgressView.() -> Unit) {
        mGraph.apply(block)
    }

    fun setPrimaryText(value: String?) {
        mPrimaryText.text = value ?: ""
    }

    fun setSecondaryText(value: String?) {
        mSecondaryText.text = value ?: ""
    }

    /**
     * Empty text reads back as null, which mirrors the setter showing null as empty text.
     */
    fun getPrimaryText() : String? {
        return mPrimaryText.text.toString().takeIf { it.isNotEmpty() }
    }

    fun getSecondaryText() : String? {
        return mSecondaryText.text.toString().takeIf { it.isNotEmpty() }
    }
}
