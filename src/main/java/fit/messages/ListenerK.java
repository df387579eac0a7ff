/*
 * Callback contract: an implementer receives a PayloadK2 through its single handle method.
 */
package fit.messages;

public interface ListenerK {
    void handle(PayloadK2 payload);
}
