/*
 * Single-method callback that receives a Payload5 through handle when invoked.
 */
package fit.messages;

public interface Callback5 {
    void handle(Payload5 payload5);
}
