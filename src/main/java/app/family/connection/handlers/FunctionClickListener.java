/*
 * Adapts a Kotlin one-argument function to a click listener, passing the clicked view in and
 * discarding the function's return value.
 */
package app.family.connection.handlers;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 callback;

    public FunctionClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Object unused = callback.invoke(view);
    }
}
