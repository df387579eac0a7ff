/*
 * A dialog button handler that dismisses the dialog and asks the system to turn Bluetooth on. It
 * starts the enable request through the PermissionContext, so the result comes back under the
 * stored request code.
 */
package app.discovery.prereq;

import android.content.DialogInterface;
import android.content.Intent;

public final class EnableBluetoothClickListener implements DialogInterface.OnClickListener {

    public final PermissionContext context;
    public final Integer requestCode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        PermissionContext context = this.context;
        Integer requestId = this.requestCode;
        // This is the standard BluetoothAdapter enable-request action, which shows the system
        // prompt.
        context.startActivityForResult2(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), requestId);
    }

    public EnableBluetoothClickListener(PermissionContext context, Integer requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
