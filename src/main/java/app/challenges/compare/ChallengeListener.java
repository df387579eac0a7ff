/*
 * A callback contract with one notice for a single challenge, one for a change with no payload,
 * and one for a player invite.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge;
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite;

public interface ChallengeListener {
    void onChallenge(VivokidChallenge challenge);

    void onChallengesChanged();

    void onPlayerInvite(VivokidChallengePlayerInvite challengeInvite);
}
