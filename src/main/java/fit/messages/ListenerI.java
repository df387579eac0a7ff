/*
 * Callback contract: an implementer receives a PayloadI through its single handle method.
 */
package fit.messages;

public interface ListenerI {
    void handle(PayloadI payload);
}
