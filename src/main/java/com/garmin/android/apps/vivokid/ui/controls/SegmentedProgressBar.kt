/*
 * Draws a pill-shaped bar split into equal segments, filled from the left up to a whole number of
 * segments. The fill width lives in animatedWidth and comes from progress through
 * getSegmentOffset; the setters change progress and recompute the width at once, while
 * animateToProgress moves the width over 750 ms but stores the new progress immediately.
 * onSizeChanged recomputes the width because every offset scales with the view's width.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import kotlin.math.max

class SegmentedProgressBar : View {

    var animatedWidth: Float = 0f
    private var progress: Int = 0
    var paint: Paint = Paint()
    var segmentCount = 1

    val lightGrayColor: Int = ContextCompat.getColor(context, R.color.old_light_gray)
    val mediumBlueColor: Int = ContextCompat.getColor(context, R.color.old_medium_blue)
    val grayColor: Int = ContextCompat.getColor(context, R.color.old_gray)

    private val animationDuration = 750L

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Traces a rectangle with semicircular ends of radius height/2, starting at the middle of the
     * right edge; e.g. a 200 by 20 view gets radius 10, straight top and bottom edges 180 long and
     * zero-length sides.
     */
    private fun getRoundedRectPath(): Path {
        val path = Path()
        val radius = (height / 2).toFloat()
        path.moveTo(width.toFloat(), radius + 0F)
        path.rQuadTo(0f, -radius, -radius, -radius)
        path.rLineTo(-width + radius * 2F, 0F)
        path.rQuadTo(-radius, 0F, -radius, radius)
        path.rLineTo(0F, height - radius * 2F)
        path.rQuadTo(0F, radius, radius, radius)
        path.rLineTo(width - radius * 2F, 0F)
        path.rQuadTo(radius, 0f, radius, -radius)
        path.rLineTo(0F, -(height - radius * 2F))
        path.close()
        return path
    }

    fun animateToProgress(newProgress: Int) {
        // Clamped to 1..segmentCount, so 0 or a negative still fills one segment.
        val animatedStep: Int = newProgress.coerceIn(1, segmentCount)

        // Starts from the stored progress's offset rather than the width currently drawn; e.g. 4
        // segments on a 400 px view going from step 1 to 3 animates 100 to 300.
        val animator: ValueAnimator = ValueAnimator.ofFloat(getSegmentOffset(progress), getSegmentOffset(animatedStep))
        animator.duration = animationDuration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                animatedWidth = animator.getAnimatedValue() as Float
                invalidate()
            }
        })

        animator.start()

        progress = animatedStep
    }

    /**
     * Width over count times step: 5 segments on a 250 px view give 100 for step 2; steps past
     * segmentCount give 0.
     */
    fun getSegmentOffset(step: Int): Float = if (step <= segmentCount) width.toFloat() /segmentCount * step else 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        // Clipping to the pill rounds the ends of the square fill rectangles.
        canvas.clipPath(getRoundedRectPath())
        paint.color = lightGrayColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        paint.color = mediumBlueColor
        canvas.drawRect(0F, 0F, animatedWidth, height.toFloat(), paint)

        canvas.restore()

        paint.isAntiAlias = true
        paint.color = grayColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1F
        canvas.drawPath(getRoundedRectPath(), paint)
        paint.strokeWidth = 2F
        // Dividers only at inner boundaries, none at either end.
        for (i in 1 until segmentCount) {
            val x = getSegmentOffset(i)
            canvas.drawLine(x, 0F, x, height.toFloat(), paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgressWidth()
    }

    fun setNumberOfSegments(newAmount: Int) {
        segmentCount = max(newAmount, 1)
        // Shrinking the count trims progress to fit, e.g. progress 5 with 3 segments becomes 3.
        progress = progress.coerceAtMost(newAmount)
        updateProgressWidth()
    }

    fun setProgress(newProgress: Int) {
        progress = newProgress.coerceIn(1, segmentCount)
        updateProgressWidth()
    }

    fun updateProgressWidth() {
        animatedWidth = getSegmentOffset(progress)
        invalidate()
    }

}
