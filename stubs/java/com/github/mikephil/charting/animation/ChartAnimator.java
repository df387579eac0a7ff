/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which is not served on Maven Central.
 * Written from the calls the app makes; it holds only the members the app uses, and draws on a Canvas.
 */
package com.github.mikephil.charting.animation;

/** Holds the animation phases the renderers scale their data with; this stand-in does not animate, so both stay 1. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
