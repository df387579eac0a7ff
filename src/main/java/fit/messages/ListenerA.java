/*
 * Callback contract: an implementer receives a PayloadA2 through its single handle method.
 */
package fit.messages;

public interface ListenerA {
    void handle(PayloadA2 payload);
}
