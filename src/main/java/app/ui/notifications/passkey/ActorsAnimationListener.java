package app.ui.notifications.passkey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;

/**
 * Loops the actors' side-to-side swing. Each time the set ends it starts again, for as long as the
 * rate-app screen is alive.
 */
public class ActorsAnimationListener extends AnimatorListenerAdapter {

    public final Activity activity;
    public final AnimatorSet animatorSet;
    private boolean cancelled;

    public ActorsAnimationListener(Activity activity, AnimatorSet animatorSet) {
        this.activity = activity;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled set, or one whose screen is closing, is not started again.
        if (cancelled || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        animatorSet.start();
    }
}
