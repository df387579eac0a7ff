package app.ui.notifications.passkey;

import android.view.ViewTreeObserver;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.notifications.RateAppActivity;

public class RateAppLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RateAppActivity activity;

    public RateAppLayoutListener(RateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        //wait for layout to finish so we know actor image locations
        // A zero size means positions are not known yet, so the listener stays for the next layout.
        if (activity.actorsContainer.getWidth() <= 0 || activity.actorsContainer.getHeight() <= 0) {
            return;
        }
        activity.actorsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The listener is removed only once a size is known, so this runs once. actorsInitialized
        // stops a second set of emitters.
        if (!activity.actorsInitialized) {
            activity.kidLeftEmitter = activity.createSquirrelEmitter(activity.kidLeftNozzle, R.id.rate_us_actors_container_parent);
            activity.kidRightEmitter = activity.createSquirrelEmitter(activity.kidRightNozzle, R.id.rate_us_actors_container_parent);
            // The container is raised and redrawn after the emitters are added, so it stays on top
            // among its siblings.
            activity.actorsContainer.bringToFront();
            activity.actorsContainer.invalidate();
            activity.actorsInitialized = true;
        }
    }
}
