/*
 * Decides, once per gesture, whether a drag is vertical and goes to pull-to-refresh, or horizontal
 * and goes to the pager. On ACTION_DOWN it records the start point and clears both flags. On each
 * move it compares vertical travel with the touch slop and horizontal travel with the paging slop.
 * Whichever threshold is crossed first locks the direction for the rest of the gesture. Horizontal
 * gestures are never intercepted, so the pager receives them.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout for refresh in a ViewPager
 */
public class PagerSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean horizontalSwipe, verticalScroll;
    public float downX, downY;

    /**
     * Both slops are device-scaled pixel distances read once from ViewConfiguration.
     */
    public int touchSlop, pagingTouchSlop;

    public PagerSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pagingTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public PagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pagingTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save the X and Y coordinates of the beginning of the touch
                downX = ev.getX();
                downY = ev.getY();
                horizontalSwipe = verticalScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // If at any point we decided to handle the touch event
                // we don't want to touch it again!
                if (horizontalSwipe) {
                    // Once a gesture is marked horizontal, none of its later moves are
                    // intercepted.
                    return false;
                }

                // Get the coordinates of the touch
                float x = ev.getX();
                float y = ev.getY();

                float xDiff = x - downX;
                float yDiff = y - downY;

                // Vertical wins when both thresholds are passed on the same move, because it is
                // tested first.
                boolean touchSlopReached = Math.abs(yDiff) > touchSlop;
                boolean pagingTouchReached = Math.abs(xDiff) > pagingTouchSlop;
                if (verticalScroll || (touchSlopReached && !horizontalSwipe)) {
                    verticalScroll = true;
                    // For vertical scrolls the event is rebuilt with x forced to 0 and only y
                    // kept, so the refresh logic sees pure vertical motion. For example, a move at
                    // (150, 400) reaches super as (0, 400).
                    ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), 0, ev.getY(), ev.getMetaState());
                } else if (horizontalSwipe || pagingTouchReached) {
                    horizontalSwipe = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
