/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each entry of a scatter series as a shape of the set's size in the entry's colour. */
public class ScatterChartRenderer extends DataRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) {
            return;
        }
        for (IScatterDataSet set : data.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float half = set.getScatterShapeSize() / 2f;
        float[] pt = new float[2];
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                continue;
            }
            mRenderPaint.setColor(set.getColor(i));
            mRenderPaint.setStyle(Paint.Style.FILL);
            drawShape(c, set.getScatterShape(), pt[0], pt[1], half);
        }
    }

    private void drawShape(Canvas c, ScatterChart.ScatterShape shape, float x, float y, float half) {
        switch (shape) {
            case CIRCLE:
                // The circle is always solid; the library's circle shape also draws a hole from
                // the set's shape hole radius and hole colour.
                c.drawCircle(x, y, half, mRenderPaint);
                break;
            case TRIANGLE:
                Path tri = new Path();
                tri.moveTo(x, y - half);
                tri.lineTo(x + half, y + half);
                tri.lineTo(x - half, y + half);
                tri.close();
                c.drawPath(tri, mRenderPaint);
                break;
            case CROSS:
            case X:
                mRenderPaint.setStyle(Paint.Style.STROKE);
                if (shape == ScatterChart.ScatterShape.CROSS) {
                    c.drawLine(x - half, y, x + half, y, mRenderPaint);
                    c.drawLine(x, y - half, x, y + half, mRenderPaint);
                } else {
                    c.drawLine(x - half, y - half, x + half, y + half, mRenderPaint);
                    c.drawLine(x + half, y - half, x - half, y + half, mRenderPaint);
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                break;
            case SQUARE:
            default:
                c.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
                break;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) {
            return;
        }
        for (IScatterDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = new float[2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                // Value positions use the raw entry, ignoring the animation phases that
                // drawDataSet applies to the shapes; the library animates the values too.
                pt[1] = e.getY();
                trans.pointValuesToPixel(pt);
                if (mViewPortHandler.isInBoundsX(pt[0])) {
                    drawValue(c, set.getValueFormatter().getPointLabel(e), pt[0], pt[1] - set.getScatterShapeSize());
                }
            }
        }
    }
}
