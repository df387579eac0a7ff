/*
 * Callback contract: an implementer receives a PayloadB through its single handle method.
 */
package fit.messages;

public interface ListenerB {
    void handle(PayloadB payload);
}
