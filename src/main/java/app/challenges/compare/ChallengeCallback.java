/*
 * A marker interface that adds nothing to ChallengeListener, so implementers take its three
 * callbacks.
 */
package app.challenges.compare;

public interface ChallengeCallback extends ChallengeListener {
}
