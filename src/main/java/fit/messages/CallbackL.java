/*
 * Single-method callback that receives a PayloadL through handle when invoked.
 */
package fit.messages;

public interface CallbackL {
    void handle(PayloadL payloadL);
}
