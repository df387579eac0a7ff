/*
 * Closes the dialog on click and then invokes the optional confirm callback.
 */
package app.discovery.prereq;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        Function0 callback = this.callback;
        // A null callback is accepted, and the click then only dismisses.
        if (callback != null) {
            callback.invoke();
        }
    }

    public ConfirmClickListener(Function0 callback) {
        this.callback = callback;
    }
}
