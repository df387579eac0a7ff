/*
 * Callback contract for receiving DeltaMessage instances one at a time.
 */
package fit.profile.messages;

public interface DeltaMessageListener {
    void onMessage(DeltaMessage message);
}
