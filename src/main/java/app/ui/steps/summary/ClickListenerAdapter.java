/*
 * Adapts a one-argument function to View.OnClickListener, passing the clicked view to it.
 */
package app.ui.steps.summary;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1 action;

    public ClickListenerAdapter(Function1<? super View, Unit> action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action's result is checked, so an action that returns null instead of Unit throws.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(view), "invoke(...)");
    }
}
