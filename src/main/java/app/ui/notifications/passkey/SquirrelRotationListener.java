package app.ui.notifications.passkey;

import android.animation.AnimatorSet;
import android.app.Activity;

/**
 * Loops the kids' rocking loop the way ActorsAnimationListener loops the actors' swing.
 */
public class SquirrelRotationListener extends ActorsAnimationListener {

    public SquirrelRotationListener(Activity activity, AnimatorSet animatorSet) {
        super(activity, animatorSet);
    }
}
