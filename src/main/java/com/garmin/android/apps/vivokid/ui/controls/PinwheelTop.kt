/*
 * Shows the spinner top drawable and starts spinning it when constructed, one full turn every 2000
 * ms at constant speed, repeating without end.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.garmin.android.apps.vivokid.R

class PinwheelTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : ImageView(context,attrs,defStyleAttr,defStyleRes) {

    init {
        setImageResource(R.drawable.vk_art_spinner_top)

        // Pivot at half the view's own width and height, so it turns about its centre.
        val rotate: RotateAnimation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator(context,null)

        startAnimation(rotate)
    }
}
