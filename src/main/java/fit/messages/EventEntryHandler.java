/*
 * Callback type whose single method, handle, receives an EventEntry.
 */
package fit.messages;

public interface EventEntryHandler {

   void handle(EventEntry eventEntry);
}
