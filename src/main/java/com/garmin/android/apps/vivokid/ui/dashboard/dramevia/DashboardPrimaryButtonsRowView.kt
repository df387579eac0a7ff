/*
 * Horizontal or vertical row that inflates three kid buttons and resets their layout params so
 * they share the row's space along its orientation axis.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garmin.android.apps.vivokid.R

class DashboardPrimaryButtonsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_primary_buttons_row, this, true)

        // Allow the kid buttons to exceed the view bounds
        clipChildren = false
        clipToPadding = false
        gravity = Gravity.CENTER_VERTICAL

        val layouts = listOf(
            findViewById<View>(R.id.kid_activity_layout),
            findViewById<View>(R.id.kid_chores_layout),
            findViewById<View>(R.id.kid_sleep_layout),
        )

        for (layout in layouts) {
            // The cast assumes each child is laid out directly by this LinearLayout.
            val params = layout.layoutParams as LayoutParams

            // Orientation is read once here, so only the value set during construction counts;
            // changing it later does not resize the children.
            if (orientation == LinearLayout.HORIZONTAL) {
                // A zero size along the main axis leaves the split of space to each child's layout
                // weight.
                params.width = 0
                params.height = LayoutParams.MATCH_PARENT
            } else {
                params.width = LayoutParams.MATCH_PARENT
                params.height = 0
            }

            layout.layoutParams = params
        }
    }
}
