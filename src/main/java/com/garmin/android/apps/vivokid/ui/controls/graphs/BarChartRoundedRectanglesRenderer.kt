/*
 * Draws bar charts with optionally rounded top corners, replacing the base renderer's per-data-set
 * drawing. drawDataSet fills the library's bar buffer, converts it to pixels, finds which buffered
 * bars end each entry's stack, and passes each visible bar to drawRoundedBar, which rounds only
 * those top bars. Callers set cornerRadius, topOffsets and defaultTopOffset before drawing, and
 * the offsets set the top of a shadow bar drawn behind each bar.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChartRoundedRectanglesRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Offsets of each coordinate within a bar's four-float group in the buffer; Count's ordinal,
     * 4, is the stride between bars.
     */
    enum class BarPoints {
        Left,
        Top,
        Right,
        Bottom,
        Count
    }

    /**
     * Shadow top for each bar, in chart value units, indexed by bar position in the buffer; a
     * missing entry falls back to defaultTopOffset, then 0.
     */
    var topOffsets: List<Int>? = null
    var defaultTopOffset: Int? = null
    var cornerRadius = 0f

    /**
     * index must be the first float of a bar group. For the squaring step, top 100 and bottom 300
     * give a fill from (100-300)/2+300 = 200 down to 300.
     */
    fun drawRoundedBar(
        c: Canvas,
        index: Int,
        points: FloatArray,
        paint: Paint,
        isTopBar: Boolean
    ) {
        val left = points[index + BarPoints.Left.ordinal]
        val top = points[index + BarPoints.Top.ordinal]
        val right = points[index + BarPoints.Right.ordinal]
        val bottom = points[index + BarPoints.Bottom.ordinal]

        if (cornerRadius > 0f && isTopBar) {
            c.drawRoundRect(RectF(left, top, right, bottom), cornerRadius, cornerRadius, paint)
            // Square off the lower half so only the top corners stay rounded
            c.drawRect(left, (top - bottom) / 2 + bottom, right, bottom, paint)
        } else {
            c.drawRect(left, top, right, bottom, paint)
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mShadowPaint.color = dataSet.barShadowColor

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // initialize the buffer
        val buffer = mBarBuffers.get(index)
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.feed(dataSet)

        // Stays all zero when no offsets are set, but is then never drawn because every topOffset
        // is 0.
        val shadowPoints = FloatArray(buffer.buffer.size)

        // Determine what points need to be drawn for the shadow.
        if (defaultTopOffset != null || topOffsets != null) {
            // Copies each bar's sides and bottom but replaces its top with the offset value, so
            // the shadow spans from that value to the bar's base.
            for (j in 0..buffer.buffer.lastIndex step BarPoints.Count.ordinal) {
                val topOffset = topOffsets?.getOrNull(j / BarPoints.Count.ordinal) ?: defaultTopOffset ?: 0
                shadowPoints[j + BarPoints.Left.ordinal] = buffer.buffer[j + BarPoints.Left.ordinal]
                shadowPoints[j + BarPoints.Top.ordinal] = topOffset.toFloat()
                shadowPoints[j + BarPoints.Right.ordinal] = buffer.buffer[j + BarPoints.Right.ordinal]
                shadowPoints[j + BarPoints.Bottom.ordinal] = buffer.buffer[j + BarPoints.Bottom.ordinal]
            }
            trans.pointValuesToPixel(shadowPoints)
        }

        trans.pointValuesToPixel(buffer.buffer)

        // This finds the indexes that mark the tops of columns in stacked bar charts
        // Because we will draw rounded corners only if index is a bar top
        val barTops = mutableListOf<Int>()
        // An entry whose yVals has size n takes n buffered bars, and the last of them is recorded
        // as its top; sizes 3 then null give tops 2 and 3.
        var currentIndex = 0
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            if (entry.yVals != null) {
                currentIndex += entry.yVals.size - 1
            }
            barTops.add(currentIndex)
            currentIndex++
        }

        for (j in 0 until buffer.size() step BarPoints.Count.ordinal) {
            val left = buffer.buffer[j + BarPoints.Left.ordinal]
            val right = buffer.buffer[j + BarPoints.Right.ordinal]

            if (!mViewPortHandler.isInBoundsLeft(right)) {
                continue
            }

            // Stops at the first bar that starts right of the visible area, so no later bar in the
            // buffer is drawn.
            if (!mViewPortHandler.isInBoundsRight(left)) {
                break
            }

            // With several colors, each buffered bar takes the color at its own bar index.
            if (dataSet.colors.size > 1) {
                mRenderPaint.color = dataSet.getColor(j / BarPoints.Count.ordinal)
            } else {
                mRenderPaint.color = dataSet.color
            }

            val isTopBar = barTops.contains(j / BarPoints.Count.ordinal)
            val topOffset = topOffsets?.getOrNull(j / BarPoints.Count.ordinal) ?: defaultTopOffset ?: 0

            // Drawn before the bar so the bar paints over it.
            if (mChart.isDrawBarShadowEnabled && topOffset > 0) {
                drawRoundedBar(c, j, shadowPoints, mShadowPaint, isTopBar)
            }

            drawRoundedBar(c, j, buffer.buffer, mRenderPaint, isTopBar)
        }
    }
}
