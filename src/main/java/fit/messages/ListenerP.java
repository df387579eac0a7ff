/*
 * Callback contract: an implementer receives a PayloadP through its single handle method.
 */
package fit.messages;

public interface ListenerP {
    void handle(PayloadP payload);
}
