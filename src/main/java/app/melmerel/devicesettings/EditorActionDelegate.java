package app.melmerel.devicesettings;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Forwards editor actions to a Kotlin function that returns whether the action was handled.
public final class EditorActionDelegate implements TextView.OnEditorActionListener {
    public final Function3 action;

    public EditorActionDelegate(Function3 action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The function must return a non-null Boolean. A null result fails when it is unboxed, and
        // any other type fails the cast.
        Object result = this.action.invoke(textView, actionId, keyEvent);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return (Boolean) result;
    }
}
