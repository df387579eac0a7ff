/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws line series: straight, stepped or curved joins, the fill under the line, circles and icons at the points. */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mFillPaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected float[] pixels(ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    /** The line through the points in pixels, joined as the set's mode says. */
    protected Path linePath(ILineDataSet set, float[] pts) {
        Path path = new Path();
        int n = pts.length / 2;
        if (n == 0) {
            return path;
        }
        path.moveTo(pts[0], pts[1]);
        LineDataSet.Mode mode = set.getMode();
        for (int i = 1; i < n; i++) {
            float px = pts[(i - 1) * 2];
            float py = pts[(i - 1) * 2 + 1];
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px + (x - px) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the tangent through the neighbouring points.
                float intensity = set.getCubicIntensity();
                float ppx = i >= 2 ? pts[(i - 2) * 2] : px;
                float ppy = i >= 2 ? pts[(i - 2) * 2 + 1] : py;
                float nx = i + 1 < n ? pts[(i + 1) * 2] : x;
                float ny = i + 1 < n ? pts[(i + 1) * 2 + 1] : y;
                path.cubicTo(px + (x - ppx) * intensity, py + (y - ppy) * intensity,
                        x - (nx - px) * intensity, y - (ny - py) * intensity, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixels(set);
        if (pts.length == 0) {
            return;
        }
        Path line = linePath(set, pts);
        if (set.isDrawFilledEnabled() && pts.length >= 4) {
            drawFill(c, set, line, pts);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            drawCircles(c, set, pts);
        }
        if (set.isDrawIconsEnabled()) {
            for (int i = 0; i < pts.length / 2; i++) {
                // Icons are drawn here, at the point itself, during the data pass; the library
                // draws them in the value pass, shifted by the set's icon offset.
                Drawable icon = set.getEntryForIndex(i).getIcon();
                if (icon != null && mViewPortHandler.isInBoundsX(pts[i * 2])) {
                    drawIcon(c, icon, pts[i * 2], pts[i * 2 + 1]);
                }
            }
        }
    }

    /** Closes the line down (or up) to the fill position and paints it with the fill drawable or colour. */
    protected void drawFill(Canvas c, ILineDataSet set, Path line, float[] pts) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float fillY = set.getFillFormatter().getFillLinePosition(set, mChart);
        float[] fill = new float[] {0f, fillY};
        trans.pointValuesToPixel(fill);
        Path path = new Path(line);
        path.lineTo(pts[pts.length - 2], fill[1]);
        path.lineTo(pts[0], fill[1]);
        path.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(path);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            int color = set.getFillColor();
            mFillPaint.setColor(Color.argb(set.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            c.drawPath(path, mFillPaint);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet set, float[] pts) {
        float radius = set.getCircleRadius();
        for (int i = 0; i < pts.length / 2; i++) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            mCirclePaint.setColor(set.getCircleColor(i));
            c.drawCircle(x, y, radius, mCirclePaint);
            if (set.isDrawCircleHoleEnabled()) {
                mCirclePaint.setColor(set.getCircleHoleColor());
                // The hole is always half the circle radius in this stub; the library uses the
                // set's own circle hole radius setting instead.
                c.drawCircle(x, y, radius / 2f, mCirclePaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float[] pts = pixels(set);
            for (int i = 0; i < pts.length / 2; i++) {
                if (mViewPortHandler.isInBoundsX(pts[i * 2])) {
                    Entry e = set.getEntryForIndex(i);
                    // Labels rise by half the text size; the library lifts them by a multiple of
                    // the circle radius, halved when circles are off.
                    drawValue(c, set.getValueFormatter().getPointLabel(e), pts[i * 2], pts[i * 2 + 1] - mValuePaint.getTextSize() / 2f);
                }
            }
        }
    }
}
