/*
 * Single-method callback that passes an AccelCalMessage to its implementer.
 */
package fit.messages;

public interface EventListener {
  void handle(AccelCalMessage mesg);
}
