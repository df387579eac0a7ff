/*
 * Single-method callback that receives a Payload9 through handle when invoked.
 */
package fit.messages;

public interface Callback9 {
    void handle(Payload9 payload9);
}
