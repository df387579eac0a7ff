/*
 * One-argument function that sets the green check drawable on the ImageView it is given. It holds
 * no state, so one shared INSTANCE serves every caller.
 */
package app.ui.steps.summary;

import android.widget.ImageView;

import com.garmin.android.apps.vivokid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckIconSetter extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final CheckIconSetter INSTANCE = new CheckIconSetter();

    public CheckIconSetter() {
        super(1);
    }

    @Override
    public Unit invoke(ImageView imageView) {
        // A null view throws here before the resource is set.
        Intrinsics.checkParameterIsNotNull(imageView, "$receiver");
        imageView.setImageResource(R.drawable.ic_check_green);
        return Unit.INSTANCE;
    }
}
