/*
 * Opens the photo menu of the kid edit-details screen on any click; the clicked view is ignored,
 * and the activity is held for the listener's lifetime.
 */
package app.cymevio.menu;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity;

public final class KidEditDetailsClickListener implements View.OnClickListener {
    public final KidEditDetailsActivity activity;

    public KidEditDetailsClickListener(KidEditDetailsActivity kidEditDetailsActivity) {
        this.activity = kidEditDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPhotoMenu();
    }
}
