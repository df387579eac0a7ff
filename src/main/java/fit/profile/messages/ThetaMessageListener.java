/*
 * Callback contract for receiving ThetaMessage instances one at a time.
 */
package fit.profile.messages;

public interface ThetaMessageListener {
    void onMessage(ThetaMessage message);
}
