/*
 * A Kotlin function object that, when invoked, returns 48dp as a whole number of pixels for the
 * display metrics of the fragment's resources.
 */
package app.challenges.widgets;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DpSizeProvider extends Lambda implements Function0 {
    public final ChallengeParticipantView fragment;

    public DpSizeProvider(final ChallengeParticipantView fragment) {
        // The 0 passed to Lambda is the function's arity, because invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final Resources resources = fragment.getResources();
        // 48dp converted to pixels
        return kotlin.math.MathKt.roundToInt(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, resources.getDisplayMetrics()));
    }
}
