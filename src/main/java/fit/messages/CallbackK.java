/*
 * Single-method callback that receives a PayloadK through handle when invoked.
 */
package fit.messages;

public interface CallbackK {
    void handle(PayloadK payloadK);
}
