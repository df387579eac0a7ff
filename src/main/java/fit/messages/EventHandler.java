package fit.messages;

public interface EventHandler {
  /**
   * Callback for one message type: implementers act on each HandledEventMessage given.
   */
  void handle(HandledEventMessage mesg);
}
