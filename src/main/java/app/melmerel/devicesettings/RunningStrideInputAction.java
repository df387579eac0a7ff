/*
 * One-argument function that refreshes the running stride display whenever it is called with a
 * String and returns Unit; the String's content is not used.
 */
package app.melmerel.devicesettings;

import com.garmin.android.apps.vivokid.network.response.user.StrideType;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RunningStrideInputAction extends Lambda implements Function1 {
    public final StrideLengthActivity activity;

    public RunningStrideInputAction(StrideLengthActivity strideLengthActivity) {
        super(1);
        this.activity = strideLengthActivity;
    }

    @Override
    public Object invoke(Object str) {
        // A null argument throws here and a non-String one fails the cast, before the display is
        // touched.
        Intrinsics.checkNotNullParameter((String) str, "it");
        this.activity.updateStrideDisplay(StrideType.Running);
        return Unit.INSTANCE;
    }
}
