/*
 * Callback contract for receiving AlphaMessage instances one at a time.
 */
package fit.profile.messages;

public interface AlphaMessageListener {
    void onMessage(AlphaMessage message);
}
