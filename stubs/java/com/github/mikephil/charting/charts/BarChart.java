/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** A chart of bar series; with fit-bars on, the x range leaves room for half a bar at each end. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars && mData != null && mData.getEntryCount() > 0) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
        mAxisLeft.calculate(Math.min(0f, mAxisLeft.isAxisMinCustom() ? mAxisLeft.mAxisMinimum : dataMin(YAxis.AxisDependency.LEFT)),
                dataMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(Math.min(0f, mAxisRight.isAxisMinCustom() ? mAxisRight.mAxisMinimum : dataMin(YAxis.AxisDependency.RIGHT)),
                dataMax(YAxis.AxisDependency.RIGHT));
    }

    private float dataMin(YAxis.AxisDependency axis) {
        return mData == null || mData.getEntryCount() == 0 ? 0f : mData.getYMin(axis);
    }

    private float dataMax(YAxis.AxisDependency axis) {
        return mData == null || mData.getEntryCount() == 0 ? 0f : mData.getYMax(axis);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
