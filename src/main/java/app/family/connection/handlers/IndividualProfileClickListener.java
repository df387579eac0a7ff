/*
 * Click listener that holds the individual profile activity and asks it to reload the profile on
 * every click. The clicked view itself is not used.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;

public final class IndividualProfileClickListener implements View.OnClickListener {
    public final IndividualConnectionProfileActivity activity;

    public IndividualProfileClickListener(IndividualConnectionProfileActivity individualConnectionProfileActivity) {
        this.activity = individualConnectionProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IndividualConnectionProfileActivity.reloadProfile(this.activity);
    }
}
