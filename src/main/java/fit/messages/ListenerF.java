/*
 * Callback contract: an implementer receives a PayloadF through its single handle method.
 */
package fit.messages;

public interface ListenerF {
    void handle(PayloadF payload);
}
