/*
 * Callback type whose single method, handle, receives a MemoryTransferDataMessage.
 */
package fit.messages;

public interface MemoryTransferDataHandler {

   void handle(MemoryTransferDataMessage msg);
}
