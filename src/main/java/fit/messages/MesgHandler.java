/*
 * Single-method callback that passes a HandledMessage to its implementer.
 */
package fit.messages;

public interface MesgHandler {
  void handle(HandledMessage mesg);
}
