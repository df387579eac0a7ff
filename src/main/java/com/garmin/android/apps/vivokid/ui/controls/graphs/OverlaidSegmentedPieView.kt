/*
 * Inflates a layout holding a segmented pie chart, an icon and two text labels, and lets callers
 * reach them through receiver blocks and text accessors. The children are found lazily on first
 * use, after init has inflated the layout into this view. Unlike the arc variants, it leaves child
 * clipping at its default.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R
import com.garmin.reusablecomponents.charts.SegmentedPieChart

/**
 * Composite view used for a segmented pie chart with a primary and secondary label.
 */
class OverlaidSegmentedPieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mChart by lazy { findViewById<SegmentedPieChart>(R.id.overlaid_segmented_pie_chart) }
    private val mPrimaryText by lazy { findViewById<TextView>(R.id.overlaid_pie_primary_text) }
    private val mSecondaryText by lazy { findViewById<TextView>(R.id.overlaid_pie_secondary_text) }
    private val mIcon by lazy { findViewById<ImageView>(R.id.overlaid_pie_icon) }

    init {
        inflate(context, R.layout.view_overlaid_segmented_pie, this)
    }

    fun withChart(block: SegmentedPieChart.() -> Unit) {
        mChart.apply(block)
    }

    fun withIcon(block: ImageView.() -> Unit) {
        mIcon.apply(block)
    }

    /**
     * Returns null for an empty label, so a null passed to setPrimaryText reads back as null.
     */
    fun getPrimaryText(): String? {
        return mPrimaryText.text.toString().takeIf { it.isNotEmpty() }
    }

    fun setPrimaryText(value: String?) {
        mPrimaryText.text = value ?: ""
    }

    /**
     * Same null-for-empty rule as the primary label.
     */
    fun getSecondaryText() : String? {
        return mSecondaryText.text.toString().takeIf { it.isNotEmpty() }
    }

    fun setSecondaryText(value: String?) {
        mSecondaryText.text = value ?: ""
    }
}
