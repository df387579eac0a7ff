/*
 * Shows one metric as a title and description inside a ConstraintLayout row. Both texts come from
 * the XML Text styleable attributes and can be replaced later through the setters.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.StyleableResources
import com.garmin.android.apps.vivokid.R

/**
 * A view that shows a single Activity Metric as a row.
 */
class ActivityMetricRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The title of the metric
     */
    private val titleView: TextView

    /**
     * The description of the metric
     */
    private val descriptionView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // The children are attached to this layout, so both lookups below depend on this inflate
        // running first.
        inflater.inflate(R.layout.view_activity_metric_row, this)

        titleView = findViewById(R.id.activity_metric_row_title)
        descriptionView = findViewById(R.id.activity_metric_row_description)

        // Styleable indices: 1 = title, 0 = description
        val array = context.theme.obtainStyledAttributes(attrs, StyleableResources.Text, defStyleAttr, 0)
        // A missing XML attribute yields null, so that view simply shows no text.
        titleView.text = array.getString(1)
        descriptionView.text = array.getString(0)
        // The array is recycled only after both reads.
        array.recycle()
    }

    fun setDescription(description: CharSequence) {
        descriptionView.text = description
    }

    /**
     * This replaces any title taken from XML.
     */
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}
