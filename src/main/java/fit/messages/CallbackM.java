/*
 * Single-method callback that receives a PayloadM through handle when invoked.
 */
package fit.messages;

public interface CallbackM {
    void handle(PayloadM payloadM);
}
