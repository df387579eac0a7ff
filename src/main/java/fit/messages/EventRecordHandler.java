/*
 * Callback type whose single method, handle, receives an EventRecord.
 */
package fit.messages;

public interface EventRecordHandler {

   void handle(EventRecord eventRecord);
}
