/*
 * A vertical, horizontally centred option tile that shows a rounded-corner image and a text label,
 * both read from styleable attributes, and colors the label blue when selected and gray otherwise.
 * Inflating the layout in init must come before the findViewById calls, which look up the inflated
 * image and text views.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.garmin.android.apps.vivokid.R

class MapTypeOptionView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : LinearLayout(
        context, attrs, defStyleAttr, defStyleRes
    ) {
    init {
        View.inflate(getContext(), R.layout.view_map_type_option, this)

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        // Index 0 is read as a resource id, defaulting to -1, and index 1 as a string; the typed
        // array is recycled once both values have been read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MapTypeOptionView, defStyleAttr, defStyleRes)
        val backgroundResId = typedArray.getResourceId(0, -1)
        val textResId = typedArray.getString(1)
        typedArray.recycle()

        // The resource is decoded to a bitmap and wrapped in a drawable with rounded corners of 4
        // dp, which is 12 px at density 3.
        val bitmap = BitmapFactory.decodeResource(resources, backgroundResId)
        val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        roundedDrawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, resources.displayMetrics
        )
        findViewById<ImageView>(R.id.map_type_option_image).setImageDrawable(roundedDrawable)
        findViewById<TextView>(R.id.map_type_option_text).text = textResId
    }

    // Overriding setSelected keeps the label color in step with the selected state, whoever sets
    // it.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (isSelected) {
            findViewById<TextView>(R.id.map_type_option_text)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_text_color
                    )
                )
        } else {
            findViewById<TextView>(R.id.map_type_option_text)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_text_color
                    )
                )
        }
    }
}
