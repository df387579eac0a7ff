/*
 * Single-method callback that receives a Payload0 through handle when invoked.
 */
package fit.messages;

public interface Callback0 {
    void handle(Payload0 payload0);
}
