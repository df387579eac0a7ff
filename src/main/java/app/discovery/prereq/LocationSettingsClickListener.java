/*
 * A dialog button handler that dismisses the dialog and opens the system location-source settings
 * screen. It launches the screen through the PermissionContext for a result, tagged with the
 * stored request code, so the caller can react on return.
 */
package app.discovery.prereq;

import android.content.DialogInterface;
import android.content.Intent;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionContext context;
    public final Integer requestCode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        PermissionContext context = this.context;
        Integer requestId = this.requestCode;
        Intent intent = new Intent();
        // This is the system screen where the user turns location services on.
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        context.startActivityForResult2(intent, requestId);
    }

    public LocationSettingsClickListener(PermissionContext context, Integer requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
