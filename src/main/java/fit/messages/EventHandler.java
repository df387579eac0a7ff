package fit.messages;

public interface EventHandler {
  /**
   * Callback for timer events: implementers act on each EventSource given.
   */
  void dispatch(EventSource mesg);
}
