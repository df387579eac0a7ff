/*
 * Callback contract: an implementer receives a PayloadO through its single handle method.
 */
package fit.messages;

public interface ListenerO {
    void handle(PayloadO payload);
}
