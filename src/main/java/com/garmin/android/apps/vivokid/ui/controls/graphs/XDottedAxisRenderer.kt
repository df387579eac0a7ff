/*
 * Draws an MPAndroidChart X axis as a row of dots, each of which can carry a text label, in place
 * of the stock labels. Each constructor builds a fixed list of AxisDot entries once. The first
 * works out positions, sizes and visible labels from the patterns and a label list. The second
 * takes the dots ready-made. On every draw, drawLabels turns each dot's x value into pixels, skips
 * dots outside the viewport, and draws a circle and any label below the axis.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class XDottedAxisRenderer: XAxisRenderer {

    enum class DotPattern {
        AllSmall, LargeBoundary, AllLarge, OneBigThreeSmall
    }

    enum class LabelPattern {
        Default, Boundary, Comb
    }

    enum class DotSize {
        Small, Large
    }

    /**
     * The dimensions are converted from dp only on first use. Both offsets are measured down from
     * the axis position and cut to whole pixels: 15dp for the text and 7dp for the dot centre.
     */
    private val labelOffset: Int by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, mContext.resources.displayMetrics).toInt() }
    protected val circleOffset: Int by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, mContext.resources.displayMetrics).toInt() }
    private val smallRadius: Float by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, mContext.resources.displayMetrics) }
    private val largeRadius: Float by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, mContext.resources.displayMetrics) }

    data class AxisDot(val label: String?, val position: Float, val size: DotSize)

    private lateinit var mContext: Context
    private val axisDots : List<AxisDot>
    /**
     * The axis maximum is read during construction and truncated, so it has to be set on the axis
     * before this renderer is built.
     */
    private val axisMaxInt: Int
        get() = mXAxis.mAxisMaximum.toInt()
    private var dotPaint: Paint

    constructor(context: Context, viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer, dotPattern: DotPattern,
                labelPattern: LabelPattern, labels: List<String>, labelsColor: Int? = null)
            : super(viewPortHandler, xAxis, trans) {
        this.mContext = context

        val axisDots = mutableListOf<AxisDot>()
        val startingPoint = mXAxis.mAxisMinimum.coerceAtLeast(0f)
        // Dots are spaced evenly by integer division. For example, a maximum of 24 with 5 labels
        // gives 24/4 = 6, so the positions are 0, 6, 12, 18 and 24. A maximum of 3 with 5 labels
        // gives 0, which becomes 1.
        val differentialScale = when {
            labels.size > 1 -> axisMaxInt/(labels.size-1)
            labels.size == 1 -> axisMaxInt
            else -> 1
        }.let { if (it < 1) 1 else it }

        for ((index, label) in labels.withIndex()) {
            val shouldShowLabel = when (labelPattern) {
                LabelPattern.Default -> true
                // Shows only the first and last labels.
                LabelPattern.Boundary -> index == 0 || index == labels.size - 1
                // Comb shows the labels at indexes 0, 4, 8 and so on, the same indexes that
                // OneBigThreeSmall draws large.
                LabelPattern.Comb -> index % 4 == 0
            }
            val formattedText = if (shouldShowLabel) label else null
            val xPosition = startingPoint + (index*differentialScale)

            val dotSize = when (dotPattern) {
                DotPattern.AllSmall -> DotSize.Small
                DotPattern.AllLarge -> DotSize.Large
                DotPattern.LargeBoundary -> when (index) {
                    // With a single label, index 0 is also the last index, so that one dot is
                    // large.
                    0, labels.size - 1 -> DotSize.Large
                    else -> DotSize.Small
                }
                DotPattern.OneBigThreeSmall -> when (index % 4) {
                    0 -> DotSize.Large
                    else -> DotSize.Small
                }
            }
            axisDots.add(AxisDot(formattedText, xPosition, dotSize))
        }
        this.axisDots = axisDots

        val totalLabels = labels.size

        // With no colour given, the dots share the label paint and follow its colour.
        this.dotPaint = when (labelsColor) {
            null -> mAxisLabelPaint
            else -> Paint(Paint.ANTI_ALIAS_FLAG).apply { color = labelsColor }
        }
    }

    constructor(context: Context, viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer,
                axisDots: List<AxisDot>, labelsColor: Int? = null) : super(viewPortHandler, xAxis, trans) {
        this.mContext = context
        this.axisDots = axisDots

        val totalLabels = axisDots.size

        this.dotPaint = when (labelsColor) {
            null -> mAxisLabelPaint
            else -> Paint(Paint.ANTI_ALIAS_FLAG).apply { color = labelsColor }
        }
    }

    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val positions = FloatArray(2)

        this.axisDots.forEachIndexed { labelIndex, axisDot ->

            positions[0] = axisDot.position
            this.mTrans.pointValuesToPixel(positions)

            if (this.mViewPortHandler.isInBoundsX(positions[0])) {
                // Keep the first and last labels from being clipped at the chart edges
                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    // This branch compares against the axis's own labelCount. It shifts a dot left
                    // by half its text width only when the text is wider than twice the right
                    // offset and would run past the chart width.
                    if (labelIndex == mXAxis.labelCount - 1 && mXAxis.labelCount > 1) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, axisDot.label ?: "").toFloat()
                        if (width > mViewPortHandler.offsetRight() * 2 && positions[0] + width > mViewPortHandler.chartWidth)
                            positions[0] -= width / 2
                    } else if (labelIndex == 0) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, axisDot.label).toFloat()
                        positions[0] += width / 2
                    }
                }

                val basePoint = positions[0]

                // This holds the circle radius chosen from the dot's size.
                val shouldDrawText = when(axisDot.size) {
                    DotSize.Small -> smallRadius
                    DotSize.Large -> largeRadius
                }

                // Text is drawn below the circle. A dot without a label still gets its circle.
                axisDot.label?.let { Utils.drawXAxisValue(c, it, basePoint, pos + labelOffset, mAxisLabelPaint, anchor, labelRotationAngleDegrees) }
                c.drawCircle(basePoint, pos + circleOffset, shouldDrawText, dotPaint)
            }
        }
    }

}
