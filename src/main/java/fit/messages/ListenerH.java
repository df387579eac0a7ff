/*
 * Callback contract: an implementer receives a PayloadH through its single handle method.
 */
package fit.messages;

public interface ListenerH {
    void handle(PayloadH payload);
}
