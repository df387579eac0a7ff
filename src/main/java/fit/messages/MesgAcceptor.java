/*
 * Single-method callback that passes a VectorAirSettingsMessage to its implementer.
 */
package fit.messages;

public interface MesgAcceptor {
  void handle(VectorAirSettingsMessage mesg);
}
