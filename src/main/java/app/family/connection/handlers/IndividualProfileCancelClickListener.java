/*
 * Click listener that holds the individual profile activity and asks it to reload the family data
 * on every click. The clicked view itself is not used.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;

public final class IndividualProfileCancelClickListener implements View.OnClickListener {
    public final IndividualConnectionProfileActivity activity;

    public IndividualProfileCancelClickListener(IndividualConnectionProfileActivity individualConnectionProfileActivity) {
        this.activity = individualConnectionProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IndividualConnectionProfileActivity.reloadFamily(this.activity);
    }
}
