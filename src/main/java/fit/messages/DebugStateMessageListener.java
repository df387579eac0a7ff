/*
 * Callback interface with one method, onMessage, taking a DebugStateMessage.
 */
package fit.messages;

public abstract interface DebugStateMessageListener {
  public abstract void onMessage(DebugStateMessage debugStateMessage);
}
