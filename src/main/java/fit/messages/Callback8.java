/*
 * Single-method callback that receives a Payload8 through handle when invoked.
 */
package fit.messages;

public interface Callback8 {
    void handle(Payload8 payload8);
}
