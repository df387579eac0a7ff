/*
 * Holds one lookup table, indexed by ChallengeParticipantsAdapter.State ordinal, that turns
 * Create, Invite and Invited into case numbers 1, 2 and 3 for switch statements.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsAdapter;

// Maps ChallengeParticipantsAdapter.State ordinals to switch case labels.
public final class ParticipantStateSwitchMap {
    /**
     * Allocated from values(), so every state's ordinal fits. A state without an entry below reads
     * 0, which matches none of the three numbers.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeParticipantsAdapter$State = new int[ChallengeParticipantsAdapter.State.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeParticipantsAdapter$State[ChallengeParticipantsAdapter.State.Create.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeParticipantsAdapter$State[ChallengeParticipantsAdapter.State.Invite.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeParticipantsAdapter$State[ChallengeParticipantsAdapter.State.Invited.ordinal()] = 3;
    }
}
