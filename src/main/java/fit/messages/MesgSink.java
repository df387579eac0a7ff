/*
 * Single-method callback that passes a SinkMessage to its implementer.
 */
package fit.messages;

public interface MesgSink {
  void handle(SinkMessage mesg);
}
