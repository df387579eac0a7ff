/*
 * Single-method callback through which implementers receive an AcceptedEventMessage.
 */
package fit.messages;

public interface EventAcceptor {
  void handle(AcceptedEventMessage mesg);
}
