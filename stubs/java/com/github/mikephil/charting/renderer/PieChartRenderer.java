/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the slices of a pie clockwise from the top, then the hole in its middle. */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHolePaint.setStyle(Paint.Style.FILL);
        mGapPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    private RectF circleBox() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        // The set's visibility flag is never checked, so a hidden set is still drawn, unlike the
        // library, which skips it.
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        RectF box = circleBox();
        float angle = mChart.getRotationAngle();
        float sweepAll = 360f * mAnimator.getPhaseY();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * sweepAll;
            if (sweep > 0f) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(box, angle, sweep, true, mRenderPaint);
                // The library leaves real gaps by shortening each slice's angle, so they show
                // whatever lies behind; this stub paints over the slice edge instead.
                if (set.getSliceSpace() > 0f && set.getEntryCount() > 1) {
                    // The gap between slices is a line in the background colour along the slice's start edge.
                    mGapPaint.setColor(mChart.getHoleColor());
                    mGapPaint.setStrokeWidth(set.getSliceSpace());
                    double rad = Math.toRadians(angle);
                    c.drawLine(box.centerX(), box.centerY(), box.centerX() + (float) Math.cos(rad) * box.width() / 2f,
                            box.centerY() + (float) Math.sin(rad) * box.height() / 2f, mGapPaint);
                }
            }
            angle += sweep;
        }
        if (mChart.isDrawHoleEnabled()) {
            float holeRadius = box.width() / 2f * mChart.getHoleRadius() / 100f;
            float transparentRadius = box.width() / 2f * mChart.getTransparentCircleRadius() / 100f;
            if (transparentRadius > holeRadius) {
                int hole = mChart.getHoleColor();
                // The library gives this outer ring its own colour and alpha settings; here it is
                // always the hole colour at alpha 100.
                mHolePaint.setColor(Color.argb(100, Color.red(hole), Color.green(hole), Color.blue(hole)));
                c.drawCircle(box.centerX(), box.centerY(), transparentRadius, mHolePaint);
            }
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), holeRadius, mHolePaint);
        }
    }

    /** Values and icons sit in the middle of each slice's ring. */
    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f || (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled())) {
            return;
        }
        applyValueTextStyle(set);
        RectF box = circleBox();
        float outer = box.width() / 2f;
        float inner = mChart.isDrawHoleEnabled() ? outer * mChart.getHoleRadius() / 100f : 0f;
        float ring = (outer + inner) / 2f;
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = box.centerX() + (float) Math.cos(mid) * ring;
            float y = box.centerY() + (float) Math.sin(mid) * ring;
            if (set.isDrawValuesEnabled()) {
                float value = mChart.isUsePercentValuesEnabled() ? e.getY() / sum * 100f : e.getY();
                // This calls getFormattedValue rather than getPieLabel, so a formatter that
                // overrides only getPieLabel has no effect here, unlike in the library.
                drawValue(c, set.getValueFormatter().getFormattedValue(value), x, y);
            }
            Drawable icon = e.getIcon();
            if (icon != null && set.isDrawIconsEnabled()) {
                drawIcon(c, icon, x, y);
            }
            angle += sweep;
        }
    }
}
