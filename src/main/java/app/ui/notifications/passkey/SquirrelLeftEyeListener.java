package app.ui.notifications.passkey;

import android.animation.AnimatorSet;
import android.app.Activity;

/**
 * Loops the squirrel's left-eye glances the way ActorsAnimationListener loops the actors' swing.
 */
public class SquirrelLeftEyeListener extends ActorsAnimationListener {

    public SquirrelLeftEyeListener(Activity activity, AnimatorSet animatorSet) {
        super(activity, animatorSet);
    }
}
