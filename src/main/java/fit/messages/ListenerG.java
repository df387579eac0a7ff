/*
 * Callback contract: an implementer receives a PayloadG through its single handle method.
 */
package fit.messages;

public interface ListenerG {
    void handle(PayloadG payload);
}
