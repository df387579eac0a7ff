/*
 * Single-method callback that receives a Payload2 through handle when invoked.
 */
package fit.messages;

public interface Callback2 {
    void handle(Payload2 payload2);
}
