/*
 * Callback contract: an implementer receives a PayloadD through its single handle method.
 */
package fit.messages;

public interface ListenerD {
    void handle(PayloadD payload);
}
