package app.melmerel.devicesettings;

import com.garmin.android.apps.vivokid.network.response.user.StrideType;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one String, which is checked but never read. updateStrideDisplay is given only the Running type,
 * and Unit is returned.
 */
public final class RunningStrideInputHandler extends Lambda implements Function1 {
    public final StrideLengthActivity activity;

    public RunningStrideInputHandler(StrideLengthActivity strideLengthActivity) {
        super(1);
        this.activity = strideLengthActivity;
    }

    @Override
    public Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        this.activity.updateStrideDisplay(StrideType.Running);
        return Unit.INSTANCE;
    }
}
