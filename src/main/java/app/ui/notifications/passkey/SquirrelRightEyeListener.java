package app.ui.notifications.passkey;

import android.animation.AnimatorSet;
import android.app.Activity;

/**
 * Loops the squirrel's right-eye glances the way ActorsAnimationListener loops the actors' swing.
 */
public class SquirrelRightEyeListener extends ActorsAnimationListener {

    public SquirrelRightEyeListener(Activity activity, AnimatorSet animatorSet) {
        super(activity, animatorSet);
    }
}
