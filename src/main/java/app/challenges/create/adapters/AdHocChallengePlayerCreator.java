/*
 * Wraps AdHocChallengePlayer.Companion.create as a three-argument Kotlin function reference bound
 * to the given companion. invoke unboxes the id, casts the other two arguments to Long and returns
 * whatever create builds.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer;

// Function reference to AdHocChallengePlayer.Companion.create.
public final class AdHocChallengePlayerCreator extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

    public AdHocChallengePlayerCreator(AdHocChallengePlayer.Companion companion) {
        super(3, companion, AdHocChallengePlayer.Companion.class, "create",
                "create(JLjava/lang/Long;Ljava/lang/Long;)Lcom/garmin/android/apps/vivokid/network/dto/challenge/standard/AdHocChallengePlayer;",
                0);
    }

    @Override
    public Object invoke(Object idArg, Object firstArg, Object secondArg) {
        long id = ((Number) idArg).longValue();
        // Both Long parameters are boxed in the signature, so a null argument passes these casts
        // unchanged, while an Integer throws ClassCastException.
        Long first = (Long) firstArg;
        Long second = (Long) secondArg;
        return ((AdHocChallengePlayer.Companion) this.receiver).create(id, first, second);
    }
}
