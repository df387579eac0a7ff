/*
 * Single-method callback that passes a BatterySaveModeSettingsMessage to its implementer.
 */
package fit.messages;

public interface EventReceiver {
  void handle(BatterySaveModeSettingsMessage mesg);
}
