/*
 * Callback contract for receiving BetaMessage instances one at a time.
 */
package fit.profile.messages;

public interface BetaMessageListener {
    void onMessage(BetaMessage message);
}
