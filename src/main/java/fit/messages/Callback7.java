/*
 * Single-method callback that receives a Payload7 through handle when invoked.
 */
package fit.messages;

public interface Callback7 {
    void handle(Payload7 payload7);
}
