/*
 * A dialog button handler that closes the dialog and then runs its callback, if one was given.
 */
package app.discovery.prereq;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        Function0 callback = this.callback;
        // With a null callback, the click only dismisses the dialog.
        if (callback != null) {
            callback.invoke();
        }
    }

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }
}
