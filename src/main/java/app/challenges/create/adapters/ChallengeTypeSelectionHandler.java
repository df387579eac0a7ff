/*
 * Exposes ChallengeTypeFragment.applyChallengeType as a one-argument Kotlin function bound to one
 * fragment instance, so code that expects a Function1 can call it with a ChallengeType.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to ChallengeTypeFragment.applyChallengeType.
public final class ChallengeTypeSelectionHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    /**
     * The descriptor ends in V, so applyChallengeType returns nothing.
     */
    public ChallengeTypeSelectionHandler(ChallengeTypeFragment challengeTypeFragment) {
        super(1, challengeTypeFragment, ChallengeTypeFragment.class, "applyChallengeType",
                "applyChallengeType(Lcom/garmin/android/apps/vivokid/ui/challenges/create/ChallengeTypeFragment$ChallengeType;)V",
                0);
    }

    @Override
    public Object invoke(Object value) {
        // The untyped argument must be a ChallengeType; anything else throws ClassCastException
        // before the fragment is called.
        ChallengeTypeFragment.ChallengeType challengeType = (ChallengeTypeFragment.ChallengeType) value;
        ((ChallengeTypeFragment) this.receiver).applyChallengeType(challengeType);
        // Function1 must return an object, so the void call is followed by the shared Unit
        // instance.
        return Unit.INSTANCE;
    }
}
