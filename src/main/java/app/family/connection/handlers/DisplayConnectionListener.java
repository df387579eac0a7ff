/*
 * Callback contract through which a connections list reports per-item actions: check-state
 * changes, invite, remove and selection, each carrying the affected connection.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox;
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

public interface DisplayConnectionListener {
    boolean onItemCheckChanged(DisplayConnection displayConnection, TriStateCheckbox.TriState triState);

    void onItemInvite(DisplayConnection displayConnection);

    void onItemRemove(DisplayConnection displayConnection);

    void onItemSelected(DisplayConnection displayConnection);
}
