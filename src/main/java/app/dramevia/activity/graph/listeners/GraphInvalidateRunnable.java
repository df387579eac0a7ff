/*
 * Runnable that, when run, makes the chart held by the given ActivityGraphDailyView redraw by
 * invalidating it.
 */
package app.dramevia.activity.graph.listeners;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.ActivityGraphDailyView;

public final class GraphInvalidateRunnable implements Runnable {
    public final ActivityGraphDailyView view;

    @Override
    public final void run() {
        view.getChart().invalidate();
    }

    public GraphInvalidateRunnable(ActivityGraphDailyView view) {
        this.view = view;
    }

}
