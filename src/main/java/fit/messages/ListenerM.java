/*
 * Callback contract: an implementer receives a PayloadM2 through its single handle method.
 */
package fit.messages;

public interface ListenerM {
    void handle(PayloadM2 payload);
}
