/*
 * Callback contract for receiving ZetaMessage instances one at a time.
 */
package fit.profile.messages;

public interface ZetaMessageListener {
    void onMessage(ZetaMessage message);
}
