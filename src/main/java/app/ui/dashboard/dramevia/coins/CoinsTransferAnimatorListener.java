/*
 * Watches an animation on a CoinsTransferActivity. When it ends, fades the completed text and the
 * windmill to full opacity over 200 ms and hides the status text; start, cancel and repeat do
 * nothing.
 */
package app.ui.dashboard.dramevia.coins;

import android.animation.Animator;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsTransferActivity;

public class CoinsTransferAnimatorListener implements Animator.AnimatorListener {
    public final CoinsTransferActivity activity;

    public CoinsTransferAnimatorListener(final CoinsTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.completedTextView.animate().alpha(1f).setDuration(200).start();
        activity.windMill.animate().alpha(1f).setDuration(200).start();
        // INVISIBLE keeps the status text's space in the layout, so neighbouring views do not
        // shift.
        activity.statusTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
