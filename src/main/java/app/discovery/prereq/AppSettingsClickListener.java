/*
 * A dialog button handler that dismisses the dialog and opens the system settings page for this
 * app's details. It launches that page for a result through the PermissionContext, using the
 * stored request code.
 */
package app.discovery.prereq;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionContext context;
    public final Integer requestCode;


    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();

        PermissionContext context = this.context;
        Integer requestCode = this.requestCode;

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The app-details action picks which app to show from a package: URI, built here from the
        // context's own package name.
        intent.setData(Uri.fromParts("package", context.getContext2().getPackageName(), null));
        context.startActivityForResult2(intent, requestCode);
    }

    public AppSettingsClickListener(PermissionContext context, Integer requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
