/*
 * Callback type whose single method, handle, receives an EventSample.
 */
package fit.messages;

public interface EventSampleHandler {

   void handle(EventSample msg);
}
