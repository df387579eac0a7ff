/*
 * Callback contract for receiving EtaMessage instances one at a time.
 */
package fit.profile.messages;

public interface EtaMessageListener {
    void onMessage(EtaMessage message);
}
