/*
 * Forwards a click on a description block's link to the description activity, which handles the
 * block's link action.
 */
package app.challenges.widgets;

import android.view.View;
import android.widget.LinearLayout;

import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;

public final class DescriptionLinkClickListener implements View.OnClickListener {
    public final DescriptionActivity activity;
    public final DescriptionBlock block;

    public DescriptionLinkClickListener(final DescriptionActivity activity, final LinearLayout.LayoutParams params,
                                        final DescriptionBlock block) {
        this.activity = activity;
        this.block = block;
    }

    @Override
    public final void onClick(View view) {
        // The link action is read from the block when the click happens, not when the listener is
        // built.
        activity.handleLinkAction(block.getLinkAction());
    }
}
