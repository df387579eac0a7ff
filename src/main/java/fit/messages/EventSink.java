/*
 * Single-method callback that passes a CameraStatusMessage to its implementer.
 */
package fit.messages;

public interface EventSink {
  void handle(CameraStatusMessage mesg);
}
