/*
 * Callback contract: an implementer receives a PayloadN through its single handle method.
 */
package fit.messages;

public interface ListenerN {
    void handle(PayloadN payload);
}
