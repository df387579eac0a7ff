/*
 * Callback contract: an implementer receives a PayloadE through its single handle method.
 */
package fit.messages;

public interface ListenerE {
    void handle(PayloadE payload);
}
