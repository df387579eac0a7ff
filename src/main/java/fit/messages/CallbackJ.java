/*
 * Single-method callback that receives a PayloadJ through handle when invoked.
 */
package fit.messages;

public interface CallbackJ {
    void handle(PayloadJ payloadJ);
}
