/*
 * Single-method callback that receives a Payload6 through handle when invoked.
 */
package fit.messages;

public interface Callback6 {
    void handle(Payload6 payload6);
}
