/*
 * Static helpers for setting up activities. One locks phones to portrait and lets tablets follow
 * the user's rotation setting; the other supplies intent flags for starting an activity in a fresh
 * task.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import com.garmin.android.apps.vivokid.R;

public final class ActivityOrientation {
    public static final ActivityOrientation INSTANCE = new ActivityOrientation();

    public static final void applyTabletOrientation(Activity activity) {
        Resources resources = activity.getResources();
        // The is_tablet resource flag picks the orientation, so the result can vary with resource
        // qualifiers.
        activity.setRequestedOrientation(resources.getBoolean(R.bool.is_tablet)
                ? ActivityInfo.SCREEN_ORIENTATION_FULL_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static final int getClearTaskIntentFlags() {
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they clear the existing
        // task so the started activity becomes its only root.
        return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    }

    private ActivityOrientation() {
    }

}
