/*
 * Composite button that inflates an image and a title and fills them from styled attributes. The
 * icon comes from index 0 of the Image attribute set and the text from index 1 of the Text
 * attribute set, both read from the XML attrs and defStyleAttr.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.apps.vivokid.R
import app.ids.StyleableResources

class DashboardSecondaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_secondary_button, this, true)

        // Allow the button contents to exceed the view bounds
        clipChildren = false
        clipToPadding = false

        findViewById<ImageView>(R.id.dashboard_secondary_button_image).also { imageView ->
            findViewById<TextView>(R.id.dashboard_secondary_button_title).also { titleView ->
                context
                    .theme
                    .obtainStyledAttributes(attrs, StyleableResources.Image, defStyleAttr, 0)
                    .also { array ->
                        context
                            .theme
                            .obtainStyledAttributes(attrs, StyleableResources.Text, defStyleAttr, 0)
                            .also { array2 ->
                                imageView.setImageResource(array.getResourceId(0, -1))
                                titleView.text = array2.getString(1)
                                // Both arrays are recycled only after both values are read, and
                                // must not be touched afterwards.
                                array.recycle()
                                array2.recycle()
                            }
                    }
            }
        }
    }
}
