/*
 * Callback contract for receiving EpsilonMessage instances one at a time.
 */
package fit.profile.messages;

public interface EpsilonMessageListener {
    void onMessage(EpsilonMessage message);
}
