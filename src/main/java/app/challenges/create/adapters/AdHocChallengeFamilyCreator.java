/*
 * Adapts AdHocChallengeFamily.Companion.create to Kotlin's three-argument function type. The
 * constructor binds the companion as the receiver and records the target's name and JVM signature.
 * invoke then unboxes and casts the untyped arguments and forwards them to create.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengeFamily;

import java.util.List;

// Function reference to AdHocChallengeFamily.Companion.create.
public final class AdHocChallengeFamilyCreator extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

    public AdHocChallengeFamilyCreator(AdHocChallengeFamily.Companion companion) {
        super(3, companion, AdHocChallengeFamily.Companion.class, "create",
                "create(JLjava/util/List;Ljava/util/List;)Lcom/garmin/android/apps/vivokid/network/dto/challenge/standard/AdHocChallengeFamily;",
                0);
    }

    @Override
    public Object invoke(Object idArg, Object firstArg, Object secondArg) {
        // In the signature, J marks a primitive long, so the id is unboxed through Number; a null
        // id throws NullPointerException here.
        long id = ((Number) idArg).longValue();
        List firstList = (List) firstArg;
        List secondList = (List) secondArg;
        return ((AdHocChallengeFamily.Companion) this.receiver).create(id, firstList, secondList);
    }
}
