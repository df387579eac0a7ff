/*
 * Callback type whose single method, handle, receives an EventNotice.
 */
package fit.messages;

public interface EventNoticeHandler {

   void handle(EventNotice msg);
}
