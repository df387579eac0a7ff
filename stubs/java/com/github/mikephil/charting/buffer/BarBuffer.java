/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The rectangles of one bar series in chart values, four floats each (left, top, right, bottom). A stacked entry
 * takes one rectangle per y value, stacked from zero upwards (positive values) or downwards (negative values).
 */
public class BarBuffer {
    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public int size() {
        return buffer.length;
    }

    public void reset() {
        index = 0;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        if (index + 3 >= buffer.length) {
            return;
        }
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float half = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float left = x - half;
            float right = x + half;
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                float y = e.getY();
                addSegment(left, right, 0f, y);
            } else {
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float start;
                    float end;
                    if (value >= 0f) {
                        start = posY;
                        end = posY + value;
                        posY = end;
                    } else {
                        start = negY;
                        end = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    addSegment(left, right, start, end);
                }
            }
        }
        reset();
    }

    // Top is the end of the segment farther from zero; on an inverted axis top and bottom swap.
    private void addSegment(float left, float right, float from, float to) {
        float high = Math.max(from, to) * phaseY;
        float low = Math.min(from, to) * phaseY;
        if (mInverted) {
            addBar(left, low, right, high);
        } else {
            addBar(left, high, right, low);
        }
    }
}
