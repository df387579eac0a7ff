/*
 * Binds TeamChallengePlayer.Companion as the receiver of a three-argument Kotlin function
 * reference. invoke converts the untyped id to a primitive long, casts the other two arguments to
 * Long and returns the player that create builds.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer;

// Function reference to TeamChallengePlayer.Companion.create.
public final class TeamChallengePlayerCreator extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

    public TeamChallengePlayerCreator(TeamChallengePlayer.Companion companion) {
        super(3, companion, TeamChallengePlayer.Companion.class, "create",
                "create(JLjava/lang/Long;Ljava/lang/Long;)Lcom/garmin/android/apps/vivokid/network/dto/challenge/team/TeamChallengePlayer;",
                0);
    }

    @Override
    public Object invoke(Object idArg, Object firstArg, Object secondArg) {
        // Any Number id is accepted and converted with longValue, so an Integer 7 becomes 7L,
        // while a null id throws NullPointerException.
        long id = ((Number) idArg).longValue();
        Long first = (Long) firstArg;
        Long second = (Long) secondArg;
        return ((TeamChallengePlayer.Companion) this.receiver).create(id, first, second);
    }
}
