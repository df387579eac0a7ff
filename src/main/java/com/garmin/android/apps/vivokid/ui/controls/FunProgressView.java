/*
 * Draws a boat over animated water and shifts it horizontally in proportion to progress/max across
 * the display width. initViews widens the three water strips to the screen width plus twice a 20dp
 * sway distance. It then starts endless back-and-forth animations, with the middle strip moving
 * opposite to the top and bottom ones. setProgress glides the boat over two seconds and
 * setProgressImmediate jumps it there; both go through moveBoat, which also records the value. In
 * right-to-left layouts translations are negated, so the boat travels toward the start side.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.garmin.android.apps.vivokid.R;

public class FunProgressView extends RelativeLayout {

    /**
     * Denominator of the boat position; setMax only stores it, and the next moveBoat call uses it.
     */
    public int max = 100;
    public int progress;
    /**
     * Pixel width of the whole display, not of this view; it is the boat's full travel distance.
     */
    public int screenWidth;
    public View boatView;
    public boolean isRtl;

    public FunProgressView(Context context) {
        super(context);
        initViews();
    }

    public FunProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FunProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public FunProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void setProgress(int progress) {
        moveBoat(progress, true);
    }

    public void setProgressImmediate(int progress) {
        moveBoat(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public final void moveBoat(int progress, boolean animate) {
        this.progress = progress;
        // The division is done in int before the result becomes a float. With screenWidth 1080,
        // progress 37 and max 100: 1080*37 = 39960, and 39960/100 = 399, so translation is 399.0.
        // A max of 0 throws ArithmeticException.
        float translation = screenWidth * progress / max;

        // Set negative translation if layout is RTL
        if (isRtl) {
            translation *= -1;
        }

        if (animate) {
            // The linear interpolator keeps the boat's speed constant for the whole 2000 ms glide.
            boatView.animate().translationX(translation).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        } else {
            boatView.setTranslationX(translation);
        }
    }

    public final void initViews() {

        inflate(getContext(), R.layout.view_fun_progress, this);

        boatView = findViewById(R.id.boat);

        isRtl = getResources().getConfiguration().getLayoutDirection() == LayoutDirection.RTL;


        Resources resources = getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;

        // Converts 20dp to pixels; at a density of 3.0 this gives 60px.
        int moveDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());

        // Configure layout width for the double animation size plus screen width
        findViewById(R.id.fun_progress_layout).getLayoutParams().width = screenWidth + moveDistance * 2;

        View topView = findViewById(R.id.water_top);
        View middleView = findViewById(R.id.water_middle);
        View bottomView = findViewById(R.id.water_bottom);

        // Each strip is moveDistance wider on both sides, so swaying up to moveDistance either way
        // never exposes a strip's edge.
        topView.getLayoutParams().width = screenWidth + moveDistance * 2;
        middleView.getLayoutParams().width = screenWidth + moveDistance * 2;
        bottomView.getLayoutParams().width = screenWidth + moveDistance * 2;

        // Slides from 0 to moveDistance in 500 ms, then reverses, forever, giving a one-second
        // full sway cycle.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, moveDistance, 0, 0);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(Animation.INFINITE);

        TranslateAnimation translateAnimationBack = new TranslateAnimation(0, -moveDistance, 0, 0);
        translateAnimationBack.setRepeatMode(Animation.REVERSE);
        translateAnimationBack.setDuration(500);
        translateAnimationBack.setRepeatCount(Animation.INFINITE);

        // The top and bottom strips share one animation object and the middle strip uses the
        // opposite one, so neighbouring layers sway against each other; RTL swaps the pair.
        topView.startAnimation(isRtl ? translateAnimationBack : translateAnimation);
        bottomView.startAnimation(isRtl ? translateAnimationBack : translateAnimation);
        middleView.startAnimation(isRtl ? translateAnimation : translateAnimationBack);
    }
}
