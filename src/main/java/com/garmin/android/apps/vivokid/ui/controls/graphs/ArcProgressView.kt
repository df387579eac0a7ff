/*
 * Draws a circular progress gauge: an empty track spanning arcAngle degrees and centered on the
 * top of the view, a filled arc for progress up to max, and, once progress passes max, an overflow
 * arc with a labelled dot (such as "3x") at its end, plus an optional centered bitmap with text.
 * Attributes are read in init and the paints are built after them. Stroke width and gradients
 * depend on the view width, so onSizeChanged rebuilds them through recalculateLayout. Every
 * progress change, animated or not, ends in setProgressWithNoAnimation, which recomputes the lap
 * count, label and active shader. Color arrays must be rebuilt before gradients, and gradients
 * before the active one is chosen.
 */
package com.garmin.android.apps.vivokid.ui.controls.graphs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.DrawableRes

import app.ids.StyleableResources
import app.challenges.widgets.Marker
import app.util2.BitmapUtil
import app.util2.FontUtil

import com.garmin.android.apps.vivokid.util.enums.DefaultFontType

import java.text.NumberFormat

import kotlin.math.roundToInt

class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Marker {
    private val DEFAULT_FILLED_COLOR: Int = Color.WHITE
    /**
     * Besides its own use, this is the default empty-track color, the first paint color of
     * arcPaint and the fallback for unreadable entries in the defined color resource.
     */
    private val dotColor: Int = Color.BLUE
    private val DEFAULT_STARTING_ARC_COLOR: Int = Color.RED
    private val DEFAULT_FINISH_ARC_COLOR: Int = Color.BLUE
    private val DEFAULT_COMPLETE_START_COLOR: Int = Color.YELLOW
    private val DEFAULT_COMPLETE_FINISH_COLOR: Int = Color.GREEN
    private val DEFAULT_TEXT_COLOR: Int = Color.rgb(24, 24, 24)
    private val DEFAULT_MAX: Int = 100
    private val DEFAULT_ARC_ANGLE: Float = 288f
    /**
     * Converts 14sp to pixels with the current display metrics, so the default scales with the
     * user's font size.
     */
    private val DEFAULT_TEXT_SIZE: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    private var DEFAULT_DOT_BORDER_COLOR = 0

    /**
     * These lateinit arrays are first filled by updateColorArrays inside readAttributes;
     * updateGradients reads them and would throw if called earlier.
     */
    private lateinit var solidColors: IntArray
    private lateinit var maxColors: IntArray
    private lateinit var gradientColors: IntArray
    private lateinit var definedColors: IntArray
    /**
     * All of these are horizontal two-color shaders from x = strokeWidth to the view width;
     * activeGradient points at whichever one onDraw should use for the filled arc.
     */
    private var activeGradient: LinearGradient? = null
    private var solidGradient: LinearGradient? = null
    private var maxGradient: LinearGradient? = null
    private var arcGradient: LinearGradient? = null
    private var definedGradient: LinearGradient? = null
    private var centerBitmap: Bitmap? = null
    private var backgroundResId = 0
    private var bitmapSrcRect: Rect? = null
    private var bitmapDestRect: Rect? = null
    private var definedColorsResId = 0
    var arcAngle = 0f
        private set
    /**
     * readAttributes overwrites this with the attribute value, whose default is 0, so without the
     * attribute onMeasure takes its width-based branch.
     */
    private var measureMode = 1
    private var animStartProgress = 0
    private var animTargetProgress = 0
    private var animateFromZero = false
    private var percentPaint: Paint? = null
    private val textBounds = Rect()
    private var percentText: String? = null
    /**
     * Zero while progress is at or below max; otherwise progress divided by max, rounded up.
     */
    private var lapCount = 0
    private var overlayPaint: Paint? = null
    private var sweepShader: SweepGradient? = null
    private var extraLayerColors: List<Int>? = null
    private var progressAnimator: Animator? = null
    private var defaultStrokeWidth = 0f
    /**
     * A negative value means no stroke width attribute was given, so strokeWidth falls back to
     * defaultStrokeWidth.
     */
    private var attributeStrokeWidth = -1f

    /**
     * The default is 4.5% of the view width, for example 18px for a 400px-wide view.
     */
    val strokeWidth: Float
        get() {
            return if (attributeStrokeWidth < 0) {
                defaultStrokeWidth
            }
            else {
                attributeStrokeWidth
            }
        }

    /**
     * The initial color of the progress arc
     */
    var startingArcColor: Int = 0
        private set

    /**
     * The final color of the progress arc
     */
    var finishArcColor: Int = 0
        private set

    /**
     * The initial color of the overachieving progress arc
     */
    private var completeStartArcColor: Int = 0

    /**
     * The final color of the overachieving progress arc
     */
    var completeFinishArcColor: Int = 0
        private set

    private var filledColor = 0

    /**
     * The main color of the arc
     */
    var filledStrokeColor: Int
        get() = filledColor
        set(filledStrokeColor) {
            // Arrays, then gradients, then the active choice must be rebuilt in this order,
            // because each step reads what the one before produced; postInvalidate lets the setter
            // be called off the UI thread.
            filledColor = filledStrokeColor
            updateColorArrays()
            updateGradients()
            updateActiveGradient()
            this.postInvalidate()
        }

    /**
     * The color of the empty part of the arc
     */
    var emptyStrokeColor: Int = 0
        private set

    private var centerText: String? = null

    /**
     * The center text
     */
    var text: String?
        get() = centerText
        set(text) {
            centerText = text
            this.postInvalidate()
        }

    var textColor = 0
    private var textSize = 0f

    private var arcPaint: Paint? = null
    private var dotPaint: Paint? = null
    private var textPaint: Paint? = null
    private var bitmapPaint: Paint? = null

    /**
     * The progress value of the circle view
     */
    var progress: Int = 0
        private set

    private var maxValue = 0

    /**
     * The maximum value of the progress
     */
    var max: Int
        get() = maxValue
        set(max) {
            // Zero and negative values are ignored; the lap, angle and duration math divides by
            // max and needs it positive.
            if (max > 0) {
                maxValue = max
                invalidate()
            }
        }

    /**
     * The border color of the lap indicator dot
     */
    private var dotBorderColor = 0

    private val arcBounds = RectF()

    /**
     * Called from init before initPaints, so paints later pick up the colors, text size and stroke
     * width read here.
     */
    fun readAttributes(attr: TypedArray) {
        dotBorderColor = attr.getColor(StyleableResources.ArcProgressView_dotBorderColor, DEFAULT_DOT_BORDER_COLOR)
        filledColor = attr.getColor(StyleableResources.ArcProgressView_arcFilledColor, DEFAULT_FILLED_COLOR)
        emptyStrokeColor = attr.getColor(StyleableResources.ArcProgressView_arcEmptyColor, dotColor)
        startingArcColor = attr.getColor(StyleableResources.ArcProgressView_startingArcColor, DEFAULT_STARTING_ARC_COLOR)
        finishArcColor = attr.getColor(StyleableResources.ArcProgressView_finishArcColor, DEFAULT_FINISH_ARC_COLOR)
        completeStartArcColor = attr.getColor(StyleableResources.ArcProgressView_completeStartArcColor, DEFAULT_COMPLETE_START_COLOR)
        completeFinishArcColor = attr.getColor(StyleableResources.ArcProgressView_completeFinishArcColor, DEFAULT_COMPLETE_FINISH_COLOR)

        // Only a BitmapDrawable yields a bitmap; other drawable types leave centerBitmap
        // unchanged.
        if (attr.getDrawable(StyleableResources.ArcProgressView_APCenterBitmap) != null) {
            centerBitmap = (attr.getDrawable(StyleableResources.ArcProgressView_APCenterBitmap) as? BitmapDrawable)?.bitmap
        }

        attr.getBoolean(StyleableResources.ArcProgressView_drawDot, false)
        textColor = attr.getColor(StyleableResources.ArcProgressView_apTextColor, DEFAULT_TEXT_COLOR)
        centerText = attr.getString(StyleableResources.ArcProgressView_apTextString)
        textSize = attr.getDimension(StyleableResources.ArcProgressView_apTextSize, DEFAULT_TEXT_SIZE)
        arcAngle = attr.getFloat(StyleableResources.ArcProgressView_apArcAngle, DEFAULT_ARC_ANGLE)
        maxValue = attr.getInt(StyleableResources.ArcProgressView_apMax, DEFAULT_MAX)
        progress = attr.getInt(StyleableResources.ArcProgressView_apBarProgress, 0)
        attributeStrokeWidth = attr.getDimension(StyleableResources.ArcProgressView_apStrokeWidth, -1f)
        // During construction the view has not been laid out, so width is 0 and this default stays
        // 0 until onSizeChanged recalculates it.
        defaultStrokeWidth = this.width.toFloat() * 0.045f
        definedColorsResId = attr.getResourceId(StyleableResources.ArcProgressView_definedColorsId, 0)
        measureMode = attr.getInt(StyleableResources.ArcProgressView_AP_MEASURE_MODE, 0)
        // Builds the color arrays and gradients, then applies the progress attribute so lapCount,
        // the label and the active gradient match it.
        updateColorArrays()
        updateGradients()

        setProgressWithNoAnimation(this.progress)
    }

    /**
     * Delegates to loadCenteredBackground, which reloads only when the resource id differs from
     * the last one loaded.
     */
    fun setCenteredBackgroundResource(@DrawableRes drawableResId: Int) {
        loadCenteredBackground(drawableResId, true)
    }

    fun setInMessageMode(inMessageBox: Boolean) {

    }

    /**
     * Entry lapCount - 2 colors the overflow layer, so the first entry is used on the second lap;
     * rebuilding gradients also rebuilds the sweep shader.
     */
    fun setExtraLayerColors(colors: List<Int>?) {
        extraLayerColors = colors
        updateColorArrays()
        updateGradients()
        invalidate()
    }

    /**
     * The initial parameters of the view.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr The default style to apply to this view. If 0, no style
     * will be applied (beyond what is included in the theme). This may either
     * be an attribute resource, whose value will be retrieved from the current
     * theme, or an explicit style resource.
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, StyleableResources.ArcProgressView, defStyleAttr, 0)
        readAttributes(attributes)
        attributes.recycle()
        // Paints are created only after the attributes are read because they copy textColor,
        // textSize and strokeWidth.
        initPaints()
    }

    fun setProgress(progress: Int) {
        animateToProgress(progress, false, false)
    }

    fun setProgressAnimated(progress: Int, animate: Boolean) {
        animateToProgress(progress, animate, false)
    }

    /**
     * A running animator is cancelled first; its cancel listener records the current progress,
     * which then becomes the start of the new animation.
     */
    fun animateToProgress(progress: Int, animate: Boolean, animateFromZero: Boolean) {
        // A running animation is cancelled so its updates do not keep changing progress.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        if (animate) {
            this.animateFromZero = animateFromZero
            animStartProgress = this.progress
            animTargetProgress = progress
            // viewAnimator builds a fresh AnimatorSet on each read, so the one kept here is what a
            // later call cancels.
            progressAnimator = viewAnimator
            progressAnimator?.start()
        }
        else {
            setProgressWithNoAnimation(progress)
        }
    }

    /**
     * Runs once per animation frame as well as for direct sets, so the lap count, label and active
     * gradient are recomputed on every change.
     */
    private fun setProgressWithNoAnimation(progress: Int) {
        this.progress = progress
        // Rounds up: with max 100, 250 gives 2 + 1 = 3 laps and "3x", 200 gives exactly 2 and
        // "2x", and 100 is not above max so no label.
        lapCount = if (progress > max) {
            if (progress % max == 0) {
                progress / max
            }
            else {
                (progress / max) + 1
            }
        }
        else {
            0
        }

        percentText = if (lapCount > 0) {
            "${NumberFormat.getIntegerInstance().format(lapCount)}x"
        }
        else {
            null
        }

        updateActiveGradient()
        invalidate()
    }

    /**
     * Each gradient runs horizontally from x = strokeWidth to the view width; the equal y values
     * make it constant vertically, and CLAMP repeats the end colors beyond that span.
     */
    fun updateGradients() {
        solidGradient = LinearGradient(strokeWidth, 50f, this.width.toFloat(), 50f, solidColors, null, Shader.TileMode.CLAMP)
        maxGradient = LinearGradient(strokeWidth, 50f, this.width.toFloat(), 50f, maxColors, null, Shader.TileMode.CLAMP)
        arcGradient = LinearGradient(strokeWidth, 50f, this.width.toFloat(), 50f, gradientColors, null, Shader.TileMode.CLAMP)
        // definedColors is filled only when a defined color resource is set, so its gradient is
        // built only then.
        if (definedColorsResId != 0) {
            definedGradient = LinearGradient(strokeWidth, 50f, this.width.toFloat(), 50f, definedColors, null, Shader.TileMode.CLAMP)
        }
        updateSweepGradient()
    }

    /**
     * Also rerun by recalculateLayout and onRestoreInstanceState, which replaces every paint with
     * one using the current sizes and colors.
     */
    fun initPaints() {
        textPaint = TextPaint().apply {
            color = textColor
            textSize = this@ArcProgressView.textSize
            isAntiAlias = true
            if (!isInEditMode) {
                typeface = FontUtil.loadDefaultFont(DefaultFontType.BOLD, context)
            }
        }

        bitmapPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        // Copied to a local because inside the Paint apply blocks an unqualified strokeWidth would
        // resolve to the Paint's own property, not this view's.
        val strokeWidth = strokeWidth
        arcPaint = Paint().apply {
            color = dotColor
            isAntiAlias = true
            setStrokeWidth(strokeWidth)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // Copies arcPaint's stroke width, round caps and style as they are now; later changes to
        // arcPaint do not carry over.
        overlayPaint = Paint(arcPaint)

        dotPaint = Paint().apply {
            isAntiAlias = true
            setStrokeWidth(strokeWidth)
            style = Paint.Style.FILL
        }

        percentPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            // 2.55 times the stroke matches the inner radius of the lap dot, so the label is sized
            // to the dot it sits on.
            textSize = strokeWidth * 2.55f

            if (!isInEditMode) {
                typeface = FontUtil.loadDefaultFont(DefaultFontType.SEMIBOLD, context)
            }
        }
    }

    /**
     * Runs whenever the size or the center bitmap changes.
     */
    fun recalculateLayout() {
        val scaledStrokeWidth = this.width.toFloat() * 0.045f
        defaultStrokeWidth = scaledStrokeWidth

        updateGradients()
        updateActiveGradient()
        initPaints()

        centerBitmap?.run {
            bitmapSrcRect = Rect(0, 0, width - 1, height - 1)
            val viewWidth = this@ArcProgressView.width
            val viewHeight = this@ArcProgressView.height
            // The destination is the middle 40% of the view in each direction, for example 120 to
            // 280 for a 400px view.
            bitmapDestRect = Rect(viewWidth * 3 / 10, viewHeight * 3 / 10, viewWidth * 7 / 10, viewHeight * 7 / 10)
        }
    }

    /**
     * The start color is assigned to both in-progress colors and the final color to both completed
     * colors, then arrays and gradients are rebuilt.
     */
    fun setArcColors(start: Int, final: Int) {
        startingArcColor = start
        finishArcColor = start
        completeStartArcColor = final
        completeFinishArcColor = final

        updateColorArrays()
        updateGradients()

        invalidate()
    }

    /**
     * Get an animator that animates the progress attribute of this view
     *
     * @return the animator
     */
    val viewAnimator: Animator
        get() {
            val set = AnimatorSet()
            // 500ms per lap crossed plus one; the division is integer before abs, so with max 100
            // going from 0 to 250 takes 500 * (2 + 1) = 1500ms, while 30 to 80 takes 500ms.
            val duration = 500L * (Math.abs((animTargetProgress - animStartProgress) / max) + 1)

            // With animateFromZero the value restarts at 0 instead of the current progress; each
            // frame is applied through setProgressWithNoAnimation.
            ValueAnimator.ofInt(if (animateFromZero) 0 else animStartProgress, animTargetProgress).apply {
                addUpdateListener { setProgressWithNoAnimation(it.animatedValue as Int) }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        // Records where progress stopped so the next animation starts from there.
                        animStartProgress = progress
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animStartProgress = progress
                    }
                })

                interpolator = AccelerateDecelerateInterpolator()
                setDuration(duration)
            }.also { set.play(it) }

            return set
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val oneWidth = strokeWidth
        val halfStroke = oneWidth / 2f
        // Canvas angles run clockwise from 3 o'clock, so 270 is the top; with the 288 degree
        // default the arc runs from 126 degrees through 414 (54), leaving a 72 degree gap at the
        // bottom.
        val startingAngle = 270 - arcAngle / 2f

        val cappedProgress = if (progress > max) max else progress
        // Int divided by Float gives a fractional ratio: progress 50 of max 100 on a 288 degree
        // arc covers 144 degrees.
        val arcCoveredAngle = cappedProgress / max.toFloat() * arcAngle

        arcPaint?.run {
            this.shader = null
            color = emptyStrokeColor

            // Both dimensions use the width, so the arc is a circle only while the view is square;
            // insetting by half the stroke keeps the stroke inside the view.
            arcBounds.set(halfStroke, halfStroke, width - halfStroke, width - halfStroke)
            canvas.drawArc(arcBounds, startingAngle, arcAngle, false, this)

            color = filledStrokeColor
            shader = activeGradient
            // Past max the filled arc covers the full track and the overflow layer is drawn over
            // it.
            canvas.drawArc(arcBounds, startingAngle, arcCoveredAngle, false, this)
        }

        // sweepShader is set only once lapCount is at least 2 and extra layer colors exist, so the
        // overflow layer needs both.
        if (percentText?.isNotEmpty() == true && progress > max && sweepShader != null) {
            // Uses entry lapCount - 2; an index out of range or a 0 entry falls back to the last
            // color, and a null or empty list gives transparent. With colors [A, B], lap 3 picks B
            // and lap 5 falls back to B.
            val prevColor = extraLayerColors
                ?.takeIf { it.isNotEmpty() }?.run {
                    getOrElse(lapCount - 2) { 0 }.takeIf { it != 0 }
                            ?: last()
                }
                    ?: Color.TRANSPARENT

            // Progress left in the current lap: with max 100, progress 250 is lap 3, giving 250 -
            // 200 = 50 and a 144 degree overlay; progress 300 gives 100, a full overlay.
            val overflowProgress = progress - max * (lapCount - 1)
            val arcProgressAngle = overflowProgress.toFloat() / max * arcAngle
            overlayPaint?.run {
                shader = sweepShader
                canvas.drawArc(arcBounds, startingAngle, arcProgressAngle, false, this)
            }

            val divisor = 2f
            val mRadius = arcBounds.width() / divisor
            val centerX = arcBounds.left + arcBounds.width() / divisor
            val centerY = arcBounds.top + arcBounds.height() / divisor
            // The dot sits where the overlay ends, found by polar coordinates on a radius of half
            // the bounds width, which is the center line of the stroke.
            val angle = Math.toRadians(startingAngle + arcProgressAngle.toDouble())
            val pointX = (centerX + mRadius * Math.cos(angle)).toFloat()
            val pointY = (centerY + mRadius * Math.sin(angle)).toFloat()

            // The outer circle (2.75 strokes) in the border color and the inner one (2.55 strokes)
            // in the lap color leave a ring 0.2 strokes wide.
            dotPaint?.run {
                color = dotBorderColor
                canvas.drawCircle(pointX, pointY, this@ArcProgressView.strokeWidth * 2.75f, this)
                color = prevColor
                canvas.drawCircle(pointX, pointY, this@ArcProgressView.strokeWidth * 2.55f, this)
            }

            percentText?.let { percentText ->
                percentPaint?.run {
                    // The bounds cover the whole label so it is centered on the dot.
                    getTextBounds(percentText, 0, percentText.length, textBounds)
                    // The text bounds are measured from the baseline origin, so subtracting their
                    // center places the middle of the glyphs on the dot.
                    canvas.drawText(percentText, pointX - textBounds.centerX(), pointY - textBounds.centerY(), this)
                }
            }
        }

        arcBounds.set(halfStroke, halfStroke, width - halfStroke, MeasureSpec.getSize(width) - halfStroke)

        val bitmap = centerBitmap
        if (bitmap != null) {
            val matrix = Matrix()
            val rectSrc = RectF(bitmapSrcRect)
            val rectDst = RectF(bitmapDestRect)
            // CENTER scaling keeps the bitmap's aspect ratio and centers it inside the middle 40%
            // rectangle from recalculateLayout.
            matrix.setRectToRect(rectSrc, rectDst, Matrix.ScaleToFit.CENTER)
            canvas.drawBitmap(bitmap, matrix, bitmapPaint)

            // The center text is drawn only while a center bitmap exists.
            text?.takeIf { it.isNotEmpty() }?.let { text ->
                val textHeight = Rect()
                textPaint?.run {
                    getTextBounds(text, 0, text.length, textHeight)
                    // Centered horizontally by measured width; the baseline sits half the glyph
                    // height below center, which roughly centers the text vertically.
                    val textClipX: Float = rectDst.centerX() - measureText(text) / 2.0f
                    val textClipY: Float = rectDst.centerY() + textHeight.height().toFloat() / 2

                    canvas.drawText(text, textClipX, textClipY, this)
                }
            }
        }
    }

    /**
     * Overrides onMeasure method to support using different size modes
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Mode 1 gives a square from the height spec, mode 2 keeps the standard View measurement,
        // and any other value gives a square from the width spec.
        when (measureMode) {
            1 -> setMeasuredDimension(heightMeasureSpec, heightMeasureSpec)
            2 -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            else -> setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
        }

        val size = MeasureSpec.getSize(widthMeasureSpec)
        val halfStroke = strokeWidth / 2f
        // Precomputes the arc bounds from the width, since onDraw lays the circle out by width.
        arcBounds.set(halfStroke, halfStroke, size - halfStroke, MeasureSpec.getSize(widthMeasureSpec) - halfStroke)
        Math.cos((360 - arcAngle) / 2f / 180 * Math.PI)
    }

    /**
     * Restore some instance values of your View from the Bundle object. The Bundle contains values you saved in the method onSaveInstanceState.
     *
     * @param state the Bundle object
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle carries this view's values; any other state goes straight to the
        // superclass.
        if (state is Bundle) {
            defaultStrokeWidth = state.getFloat("default_stroke_width")
            attributeStrokeWidth = state.getFloat("attribute_stroke_width")
            textSize = state.getFloat("text_size")
            textColor = state.getInt("text_color")
            // max is set through its setter, which ignores non-positive values, before progress so
            // the lap count is computed against the restored max.
            max = state.getInt("max")
            setProgressWithNoAnimation(state.getInt("progress"))
            filledColor = state.getInt("finished_stroke_color")
            emptyStrokeColor = state.getInt("unfinished_stroke_color")

            // Paints are rebuilt so the restored text size, color and stroke widths take effect.
            initPaints()
            super.onRestoreInstanceState(state.getParcelable("saved_instance"))
        }
        else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Override onSaveInstanceState and save some instance values of this view.
     *
     * @return your Bundle object
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        // The superclass state is nested under its own key; every key here must match what
        // onRestoreInstanceState reads.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState())
        bundle.putFloat("default_stroke_width", defaultStrokeWidth)
        bundle.putFloat("attribute_stroke_width", attributeStrokeWidth)
        bundle.putFloat("text_size", textSize)
        bundle.putInt("text_color", textColor)
        bundle.putInt("progress", progress)
        bundle.putInt("max", max)
        bundle.putInt("finished_stroke_color", filledStrokeColor)
        bundle.putInt("unfinished_stroke_color", emptyStrokeColor)
        bundle.putFloat("arc_angle", arcAngle)

        return bundle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width is only known from here on, so the stroke width, gradients, paints and bitmap
        // rectangles are all recomputed.
        recalculateLayout()
    }

    /**
     * At or above max, completed colors still at their defaults give the solid filled color,
     * otherwise the completed gradient. Below max a defined color resource wins; failing that,
     * default start and finish colors give the solid color, else the start-to-finish gradient.
     */
    fun updateActiveGradient() {
        activeGradient = if (progress >= max) {
            if (completeStartArcColor == DEFAULT_COMPLETE_START_COLOR && completeFinishArcColor == DEFAULT_COMPLETE_FINISH_COLOR) {
                solidGradient
            }
            else {
                maxGradient
            }
        }
        else {
            if (definedColorsResId == 0) {
                if (startingArcColor == DEFAULT_STARTING_ARC_COLOR && finishArcColor == DEFAULT_FINISH_ARC_COLOR) {
                    solidGradient
                }
                else {
                    arcGradient
                }
            }
            else {
                definedGradient
            }
        }

        // Called last because from the third lap on it can replace the choice just made with a
        // flat lap color.
        updateSweepGradient()
    }

    /**
     * Does nothing before the second lap or without extra layer colors; earlier sweepShader and
     * activeGradient values stay as they were.
     */
    fun updateSweepGradient() {
        if (lapCount <= 1) {
            return
        }
        extraLayerColors?.takeIf { it.isNotEmpty() }?.let { colors ->
            val safeIndex = (lapCount - 2).let { if (it in colors.indices) it else colors.lastIndex }
            val newStartColor = colors[safeIndex]
            var colorsList = intArrayOf(newStartColor, newStartColor)

            // From the third lap the filled track under the overlay is flattened to a layer color.
            // With colors [A, B, C] and max 100, progress 250 gives lap 3, index 1, overlay B over
            // A; progress 300 is an exact multiple, so the track is B too; progress 650 is lap 7,
            // past the list, so both use C.
            if (safeIndex >= 1) {
                colors[
                        if (lapCount > colors.size + 1) {
                            safeIndex
                        }
                        else {
                            if (progress % max == 0) {
                                colorsList = intArrayOf(colors[safeIndex], colors[safeIndex])
                                safeIndex
                            }
                            else {
                                safeIndex - 1
                            }
                        }
                ].run {
                    activeGradient = LinearGradient(strokeWidth, 50f, width.toFloat(), 50f, intArrayOf(this, this), null, Shader.TileMode.CLAMP)
                }
            }

            // Both stops hold the same color, so the overlay is a single color; the 90 degree
            // rotation about the circle's center moves the gradient's start from 3 o'clock to the
            // bottom, inside the track's gap.
            sweepShader = SweepGradient(width / 2f, width / 2f, colorsList, floatArrayOf(0f, 0.7f))
            val m = Matrix()
            m.preRotate(90f, width.toFloat() / 2f, width / 2f)
            sweepShader?.setLocalMatrix(m)
        }
    }

    fun updateColorArrays() {
        // Two equal entries give a flat gradient in the filled color.
        solidColors = IntArray(2) {
            filledStrokeColor
        }

        maxColors = IntArray(2) {
            when (it) {
                0 -> completeStartArcColor
                1 -> completeFinishArcColor
                else -> completeStartArcColor
            }
        }

        gradientColors = IntArray(2) {
            when (it) {
                0 -> startingArcColor
                1 -> finishArcColor
                else -> startingArcColor
            }
        }

        // Reads every entry of the color array resource, falls back to dotColor for an entry that
        // is not a color, and recycles the TypedArray afterwards.
        if (definedColorsResId != 0) {
            val colors = resources.obtainTypedArray(definedColorsResId).also { colors ->
                definedColors = IntArray(colors.length()) {
                    colors.getColor(it, dotColor)
                }
            }

            colors.recycle()
        }
    }

    fun loadCenteredBackground(@DrawableRes resourceId: Int, shouldOverride: Boolean) {
        // Loading the same id again is skipped; since backgroundResId starts at 0, passing 0 first
        // does nothing.
        if (backgroundResId != resourceId) {
            backgroundResId = resourceId
            centerBitmap = BitmapUtil.loadDrawableAsBitmap(context, backgroundResId)
            recalculateLayout()
            invalidate()
        }
    }

    companion object {
        @JvmStatic
        fun calculatePercent(maxProgress: Long, progressAmount: Long): Int {
            return if (maxProgress > 0 && progressAmount > 0) {
                ((progressAmount.toDouble() / maxProgress) * 100).roundToInt()
            }
            else {
                0
            }
        }
    }
}
