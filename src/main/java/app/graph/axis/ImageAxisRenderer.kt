/*
 * Draws drawable images on the x axis on top of the labels drawn by XDottedAxisRenderer. Each
 * AxisImage pairs an x value in chart data units with a drawable resource. drawLabels lets the
 * parent draw the labels first. It then converts each image's x value to pixels through the
 * transformer and draws a 20 dp square centred at that point, shifted down by the inherited
 * circleOffset.
 */
package app.graph.axis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class ImageAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    dotPattern: XDottedAxisRenderer.DotPattern,
    labelPattern: XDottedAxisRenderer.LabelPattern,
    labels: List<String>,
    @ColorInt labelDotsLineColor: Int? = null,
    private val axisImages: List<AxisImage>,
    private val context: Context
) : XDottedAxisRenderer(
    context,
    viewPortHandler,
    xAxis,
    trans,
    dotPattern,
    labelPattern,
    labels,
    labelDotsLineColor
) {

    /**
     * Render the axis images along with the labels
     *
     * @param c canvas
     * @param pos Y position of axis labels
     * @param anchor anchor used for label
     */
    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        // Calling the parent first means the images are painted over the labels and dots.
        super.drawLabels(c, pos, anchor)
        // Reused buffer: index 0 holds the data x value and is overwritten in place with its pixel
        // x; only that index is read afterward.
        val positions = floatArrayOf(0f, 0f)
        axisImages.forEach {
            positions[0] = it.position
            mTrans.pointValuesToPixel(positions)
            // A resource that fails to load yields null, and that image is skipped without
            // drawing.
            AppCompatResources.getDrawable(context, it.imageId)?.apply {
                // Example: pixel x 100.4 with a 60 px size gives left 70 and right 130; the
                // vertical bounds are centred on the label line plus circleOffset.
                setBounds(
                    Rect(
                        positions[0].roundToInt() - DOT_SIZE_PX / 2,
                        pos.roundToInt() - DOT_SIZE_PX / 2 + circleOffset,
                        positions[0].roundToInt() + DOT_SIZE_PX / 2,
                        pos.roundToInt() + DOT_SIZE_PX / 2 + circleOffset
                    )
                )
                draw(c)
            }
        }
    }

    data class AxisImage(
        val position: Float,
        @DrawableRes val imageId: Int
    )

    companion object {
        /**
         * 20 dp truncated to whole pixels; halving uses integer division, so an odd size loses one
         * pixel from the width.
         */
        private val DOT_SIZE_PX = Utils.convertDpToPixel(20f).toInt()
    }
}
