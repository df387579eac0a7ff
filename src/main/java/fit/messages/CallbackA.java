/*
 * Single-method callback that receives a PayloadA through handle when invoked.
 */
package fit.messages;

public interface CallbackA {
    void handle(PayloadA payloadA);
}
