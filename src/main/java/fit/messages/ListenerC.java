/*
 * Callback contract: an implementer receives a PayloadC through its single handle method.
 */
package fit.messages;

public interface ListenerC {
    void handle(PayloadC payload);
}
