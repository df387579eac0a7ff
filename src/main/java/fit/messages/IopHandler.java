/*
 * Callback type whose single method, handle, receives an IopMessage.
 */
package fit.messages;

public interface IopHandler {

   void handle(IopMessage msg);
}
