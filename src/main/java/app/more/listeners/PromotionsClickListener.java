/*
 * Opens the promotions screen from the More activity on each click, without waiting for a result.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.promotions.PromotionsActivity;

public final class PromotionsClickListener implements View.OnClickListener {

    public final MoreActivity activity;

    public PromotionsClickListener(final MoreActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {

        activity.startActivity(PromotionsActivity.Companion.createIntent(activity));
    }
}
