package com.garmin.android.apps.vivokid.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import kotlin.math.max

/**
 * Enlarges the touch area of small views within their parent.
 */
object TouchAreaUtil {

    /** The smallest touch area, in dp, a view gets on each side. */
    private const val minimumTouchSizeDp = 48

    /**
     * Once the parent is laid out, each view takes touches in an area of at least 48 dp a side
     * around its bounds, passed on through the parent's touch delegate.
     */
    fun expandTouchArea(parent: View, vararg views: View) {
        parent.post {
            val minimumSize = (minimumTouchSizeDp * parent.resources.displayMetrics.density).toInt()
            val delegates = views.map { view ->
                val area = Rect()
                view.getHitRect(area)
                val extraWidth = max(0, minimumSize - area.width()) / 2
                val extraHeight = max(0, minimumSize - area.height()) / 2
                area.inset(-extraWidth, -extraHeight)
                TouchDelegate(area, view)
            }
            parent.touchDelegate = if (delegates.size == 1) delegates[0] else MultiTouchDelegate(parent, delegates)
        }
    }

    /**
     * Offers each touch to the views' delegates in turn until one takes it.
     */
    private class MultiTouchDelegate(parent: View, private val delegates: List<TouchDelegate>) :
        TouchDelegate(Rect(), parent) {
        override fun onTouchEvent(event: MotionEvent): Boolean =
            delegates.any { it.onTouchEvent(event) }
    }
}
