/*
 * Dialog callback; ListDialog passes the chosen item's resource id.
 */
package app.ui.listdialog;

import android.content.DialogInterface;

public interface OnDialogClickListener {
    void onClick(DialogInterface dialog, int which);
}
