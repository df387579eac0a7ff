package app.melmerel.devicesettings;

import com.garmin.android.apps.vivokid.network.response.user.StrideType;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one String, which is checked but never read. updateStrideDisplay is given only the Walking type,
 * and Unit is returned.
 */
public final class WalkingStrideInputHandler extends Lambda implements Function1 {
    public final StrideLengthActivity activity;

    public WalkingStrideInputHandler(StrideLengthActivity strideLengthActivity) {
        super(1);
        this.activity = strideLengthActivity;
    }

    @Override
    public Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        this.activity.updateStrideDisplay(StrideType.Walking);
        return Unit.INSTANCE;
    }
}
