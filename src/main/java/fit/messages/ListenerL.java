/*
 * Callback contract: an implementer receives a PayloadL2 through its single handle method.
 */
package fit.messages;

public interface ListenerL {
    void handle(PayloadL2 payload);
}
