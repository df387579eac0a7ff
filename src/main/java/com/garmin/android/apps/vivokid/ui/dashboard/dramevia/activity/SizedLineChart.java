/*
 * Extends the charting library's line chart to report the size of its content rectangle, which is
 * the plotting area inside the axis offsets, and half of the vertical space outside it. All three
 * values are read from the chart's viewport handler.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

public class SizedLineChart extends LineChart {
    public SizedLineChart(Context context) {
        super(context);
    }

    public SizedLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizedLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getChartHeight() {
        return mViewPortHandler.getContentRect().height();
    }
    public float getChartWidth() {
        return mViewPortHandler.getContentRect().width();
    }

    public float getChartBottomOffset() {
        // This is the average of the top and bottom offsets, so it equals the bottom offset only
        // when both match; for example, a 400-tall chart with a 340-tall content rect gives (400 -
        // 340) / 2 = 30.
        return (mViewPortHandler.getChartHeight() - mViewPortHandler.getContentRect().height()) / 2;
    }
}
