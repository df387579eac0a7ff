/*
 * Starts product registration from the More screen by asking the activity's register-product
 * coordinator to launch its pairing chooser.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;

import app.ui.more.settings.handlers.RegisterProductCoordinator;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterProductClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public RegisterProductClickListener(final MoreActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {

        final RegisterProductCoordinator<MoreActivity> coordinator = activity.getRegisterProductCoordinator();

        // A null coordinator raises UninitializedPropertyAccessException naming
        // mRegisterProductCoordinator, so the click fails loudly instead of doing nothing.
        if(coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRegisterProductCoordinator");
            throw null;
        } else {
            coordinator.launchPairChooser(activity);
        }
    }
}
