/*
 * A dialog button handler that dismisses the dialog and then requests the version-appropriate
 * location permission. The outcome is reported under the stored request code.
 */
package app.discovery.prereq;

import android.content.DialogInterface;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    public final PermissionContext context;
    public final Integer requestCode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        // LocationPermissions decides which permission string is requested.
        LocationPermissions.INSTANCE.requestPermission(this.context, this.requestCode);
    }

    public PermissionRequestClickListener(PermissionContext context, Integer requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
