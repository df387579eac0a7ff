/*
 * Callback contract: an implementer receives a PayloadJ2 through its single handle method.
 */
package fit.messages;

public interface ListenerJ {
    void handle(PayloadJ2 payload);
}
