/*
 * Single-method callback that receives a Payload1 through handle when invoked.
 */
package fit.messages;

public interface Callback1 {
    void handle(Payload1 payload1);
}
