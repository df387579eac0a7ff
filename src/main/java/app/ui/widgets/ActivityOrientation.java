package app.ui.widgets;

import android.app.Activity;
import android.content.res.Resources;

import com.garmin.android.apps.vivokid.R;

public final class ActivityOrientation {
    public static final ActivityOrientation INSTANCE = new ActivityOrientation();

    /**
     * The choice follows the is_tablet boolean resource, so it comes from resource qualifiers
     * rather than from screen measurement at run time.
     */
    public static final void applyTabletOrientation(Activity activity) {
        Resources resources = activity.getResources();
        // tablets: full user orientation (13), phones: portrait (1)
        activity.setRequestedOrientation(resources.getBoolean(R.bool.is_tablet) ? 13 : 1);
    }

    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
    public static final int getClearTaskIntentFlags() {
        return 335577088;
    }

    private ActivityOrientation() {
    }

}
