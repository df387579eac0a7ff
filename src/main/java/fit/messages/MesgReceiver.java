/*
 * Single-method callback that passes a TrueUpMessage to its implementer.
 */
package fit.messages;

public interface MesgReceiver {
  void handle(TrueUpMessage mesg);
}
