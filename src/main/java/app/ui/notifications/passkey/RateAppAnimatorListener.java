/*
 * Reacts only to the start of an animation on the rate-app screen. It shows the squirrel image
 * container and stores two emitters from createKidEmitter for the left and right squirrel nozzles.
 * It then raises the actors container above its siblings. End, cancel and repeat do nothing.
 */
package app.ui.notifications.passkey;

import android.animation.Animator;
import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.notifications.RateAppActivity;

public class RateAppAnimatorListener implements Animator.AnimatorListener {

    public final RateAppActivity activity;

    public RateAppAnimatorListener(RateAppActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.squirrelImageContainer.setVisibility(View.VISIBLE);
        activity.squirrelLeftEmitter = activity.createKidEmitter(activity.squirrelLeftNozzle, R.id.rate_us_actors_container_parent);
        activity.squirrelRightEmitter = activity.createKidEmitter(activity.squirrelRightNozzle, R.id.rate_us_actors_container_parent);
        // bringToFront reorders the parent's children, and invalidate then requests a redraw so
        // the new order shows.
        activity.actorsContainer.bringToFront();
        activity.actorsContainer.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
