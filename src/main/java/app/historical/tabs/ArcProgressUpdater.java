/*
 * Kotlin one-argument function object that writes a captured value into the ArcProgressView it is
 * invoked on and returns Unit.
 */
package app.historical.tabs;

import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Sets an arc's progress from the given value out of 60; a missing value counts as 0.
public final class ArcProgressUpdater extends Lambda implements Function1 {
    public ArcProgressUpdater(Integer progress) {
        super(1);
        this.progress = progress;
    }

    @Override
    public Object invoke(Object object) {
        ArcProgressView view = (ArcProgressView) object;
        // A null view throws here, before any progress is set.
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Integer value = this.progress;
        // Within the conditional, intValue() is widened to long to match the 0L fallback.
        view.setProgress(ArcProgressView.Companion.calculatePercent(60L, value != null ? value.intValue() : 0L));
        return Unit.INSTANCE;
    }

    /**
     * Captured at construction and read again on each invoke; it may be null.
     */
    public final Integer progress;
}
