/*
 * Callback contract for receiving GammaMessage instances one at a time.
 */
package fit.profile.messages;

public interface GammaMessageListener {
    void onMessage(GammaMessage message);
}
