/*
 * Adapts a one-argument Kotlin function over UpdateChoice to AppVersionDelegate: invoke rejects a
 * null choice, then forwards it with the stored activity, tag and completion function, always
 * passing true, and returns Unit.
 */
package app.update.install;

import androidx.activity.ComponentActivity;

import app.update.UpdateChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateActionHandler extends Lambda<Unit> implements Function1<UpdateChoice, Unit> {
    public final AppVersionDelegate callback;
    public final ComponentActivity activity;
    public final String tag;
    public final Function0<Unit> onDone;

    public UpdateActionHandler(AppVersionDelegate callback,
                               ComponentActivity activity, String tag,
                               Function0<Unit> onDone) {
        // Kotlin Lambda arity, matching the single UpdateChoice parameter of Function1.
        super(1);
        this.callback = callback;
        this.activity = activity;
        this.tag = tag;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke(UpdateChoice action) {
        // Fails for a null action before the delegate is reached.
        Intrinsics.checkNotNullParameter(action, "action");
        callback.handleUpgradeAction(activity, action, tag, true, onDone);
        return Unit.INSTANCE;
    }
}
